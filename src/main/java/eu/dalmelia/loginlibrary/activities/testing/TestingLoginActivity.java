/*
 * Adapts the shared login screen for testing: each error and cancel callback first runs the
 * parent's handling and then tells an optional LoginListener that a login attempt has ended.
 * resetState tells the listener before the parent resets. onLoginSuccess shows a non-cancelable
 * dialog with one close button and notifies the listener, without calling the parent. Every
 * account choice is allowed, and both country lookups return a single Italian entry.
 */
package eu.dalmelia.loginlibrary.activities.testing;

import android.os.Build;

import eu.dalmelia.loginlibrary.models.LoginChoiceResponse;
import eu.dalmelia.loginlibrary.models.LoginCountry;
import eu.dalmelia.loginlibrary.models.LoginPlainResponse;
import eu.dalmelia.loginlibrary.models.LoginPreviousUser;

import eltos.simpledialogfragment.SimpleDialog;

import app.databinding2.DrawableIds;
import app.databinding2.StringIds;
import login.request.AppInfo;
import login.request.LoginManager;

import java.util.List;

public class TestingLoginActivity extends shared.common.login.ui.BaseLoginActivity {

	/**
	 * Optional receiver of login events; every callback checks it for null, so with none set only
	 * the overrides below differ from the parent.
	 */
	private LoginListener listener;

	// Notified when a login attempt ends or the login state is reset
	public interface LoginListener{

		public abstract void onLoginEvent();
		public abstract void onReset();
	}

	@Override
	protected void onLoginError() {
		super.onLoginError();
		if(listener != null)
			listener.onLoginEvent();
	}

	@Override
	protected void onConnectionError() {
		super.onConnectionError();
		if(listener != null)
			listener.onLoginEvent();
	}

	@Override
	protected void onServerError() {
		super.onServerError();
		if(listener != null)
			listener.onLoginEvent();
	}

	@Override
	protected void onCredentialsError() {
		super.onCredentialsError();
		if(listener != null)
			listener.onLoginEvent();
	}

	@Override
	protected void onLoginCancelled() {
		super.onLoginCancelled();
		if(listener != null)
			listener.onLoginEvent();
	}

	@Override
	public boolean isAccountAllowed(String identity, LoginChoiceResponse choice) {
		return true;
	}

	@Override
	public void onLoginSuccess(String code, String identity, final LoginPlainResponse plainResponse) {
		SimpleDialog dialog = SimpleDialog.build();
		dialog.title(StringIds.login_success_title);
		dialog.msg(StringIds.dialog_login_success);
		dialog.cancelable(false);
		dialog.pos(StringIds.close).show(TestingLoginActivity.this);
		if(listener != null)
			listener.onLoginEvent();
	}

	@Override
	protected void onChoicesReceived(LoginManager loginManager, List<LoginChoiceResponse> choices) {
		// Notifies only when the server offers more than one account; an empty or single-entry
		// list reaches the parent without a listener call.
		if(choices.size() > 1){
			if(listener != null)
				listener.onLoginEvent();
		}
		super.onChoicesReceived(loginManager, choices);
	}

	@Override
	public LoginPreviousUser getPreviousUser() {
		return new LoginPreviousUser("", "");
	}

	@Override
	public LoginCountry getCountry(int index) {
		return new LoginCountry(DrawableIds.ic_flag_of_italy, getString(StringIds.url_italy), StringIds.lbl_it);
	}

	@Override
	public LoginCountry[] getCountries() {
		return new LoginCountry[]{
				new LoginCountry(DrawableIds.ic_flag_of_italy, "https://web.login-portal.example", StringIds.lbl_it),
		};
	}

	@Override
	protected void resetState() {
		// The listener hears onReset before the parent clears its state.
		if(listener != null)
			listener.onReset();
		super.resetState();
	}

	@Override
	public String getUserAgent() {
		// Inserts the app's version name and the device's Android release into a fixed template,
		// so version 2.1 on Android 13 ends with loginkit/2.1 Android/13.
		return String.format("CVVS/loginkit/%s Android/%s", new AppInfo(this).getVersionName(), Build.VERSION.RELEASE);
	}
}
