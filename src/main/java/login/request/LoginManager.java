/*
 * Drives a password login against LoginApi and reports each outcome through optional listeners.
 * Callers set a username, a password and a UserTypeEvaluator with the chained setters, then call
 * login. A 200 reply is either a single identity, which the evaluator accepts or rejects, or a
 * list of choices that the evaluator filters before they go to the choices listener. Passing one
 * of those choices to loginWithChoice repeats the request with that identity. A 422 status, a
 * LoginErrorException or a socket timeout each go to their own listener, and any other outcome is
 * dropped.
 */
package login.request;

import eu.dalmelia.loginlibrary.models.LoginChoiceResponse;
import eu.dalmelia.loginlibrary.models.LoginMultipleChoiceResponse;
import eu.dalmelia.loginlibrary.models.LoginPlainResponse;
import eu.dalmelia.loginlibrary.models.LoginRequest;

import login.api.LoginApi;
import login.api.LoginResponse;
import login.error.LoginErrorException;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//to use this class, a UserTypeEvaluator must be set
//through the setUserTypeEvaluator method before logging in
public final class LoginManager {

	private LoginApi api;

	private String username;
	private String password;

	private OnChoicesListener choicesListener;
	private OnLoginSuccessListener loginSuccessListener;
	private OnUnprocessableListener unprocessableListener;
	private OnNotAllowedListener notAllowedListener;
	private OnTimeoutListener timeoutListener;
	private OnLoginErrorListener loginErrorListener;
	/**
	 * Consulted for every identity before success or choices are reported, so it is required once
	 * a usable 200 reply arrives.
	 */
	private UserTypeEvaluator userTypeEvaluator;

	public LoginManager(final LoginApi api) {
		this.api = api;
	}

	public LoginManager setUsername(final String username) {
		this.username = username;
		return this;
	}

	/**
	 * Only the response path calls this, so a missing evaluator throws inside the Retrofit
	 * callback rather than when login is called.
	 */
	private UserTypeEvaluator requireUserTypeEvaluator(){
		if (userTypeEvaluator == null){
			throw new IllegalArgumentException("OnEvaluateUserType must be not null");
		}
		return userTypeEvaluator;
	}

	public LoginManager setPassword(final String password) {
		this.password = password;
		return this;
	}

	public LoginManager setChoicesListener(final OnChoicesListener choicesListener) {
		this.choicesListener = choicesListener;
		return this;
	}

	public LoginManager setLoginSuccessListener(final OnLoginSuccessListener loginSuccessListener) {
		this.loginSuccessListener = loginSuccessListener;
		return this;
	}

	public LoginManager setUnprocessableListener(final OnUnprocessableListener unprocessableListener) {
		this.unprocessableListener = unprocessableListener;
		return this;
	}

	public  LoginManager setNotAllowedListener(final OnNotAllowedListener notAllowedListener) {
		this.notAllowedListener = notAllowedListener;
		return this;
	}

	public LoginManager setTimeoutListener(OnTimeoutListener timeoutListener) {
		this.timeoutListener = timeoutListener;
		return this;
	}

	public LoginManager setLoginErrorListener(final OnLoginErrorListener loginErrorListener) {
		this.loginErrorListener = loginErrorListener;
		return this;
	}

	public LoginManager setUserTypeEvaluator(final UserTypeEvaluator userTypeEvaluator) {
		this.userTypeEvaluator = userTypeEvaluator;
		return this;
	}

	/**
	 * Repeats the login with an identity picked from an earlier choices list. Username and
	 * password must still be set, or an IllegalArgumentException is thrown before any request is
	 * made.
	 */
	public void loginWithChoice(final LoginChoiceResponse choice) {

		if (username == null) {
			throw new IllegalArgumentException("Username must be not null");
		}

		if (password == null) {
			throw new IllegalArgumentException("Password must be not null");
		}

		final LoginRequest request = new LoginRequest.Builder()
				.uid(username)
				.pass(password)
				.ident(choice.getIdentity())
				.build();
		// The call is asynchronous, and nothing is reported for a status other than 200 or 422, or
		// for a 200 with an empty body.
		api.login(request).enqueue(new Callback<LoginResponse>() {
			@Override
			public void onResponse(final Call<LoginResponse> call, final Response<LoginResponse> response) {
				if (response.body() != null && response.code() == 200) {
					// This path casts without an instanceof check, so the body must be a
					// LoginPlainResponse.
					handleLoginResponse((LoginPlainResponse) response.body());
				} else if (response.code() == 422 && unprocessableListener != null) {
					unprocessableListener.onUnprocessable();
				}
			}

			@Override
			public void onFailure(final Call<LoginResponse> call, final Throwable t) {
				if (t instanceof LoginErrorException) {
					if (loginErrorListener != null) {
						loginErrorListener.onLoginError((LoginErrorException) t);
					}
				} else if (t instanceof SocketTimeoutException && timeoutListener != null) {
					timeoutListener.onTimeout();
				}
			}
		});
	}

	/**
	 * Starts the first login step without an identity, with the same precondition checks as
	 * loginWithChoice.
	 */
	public void login() {

		if (username == null) {
			throw new IllegalArgumentException("Username must be not null");
		}

		if (password == null) {
			throw new IllegalArgumentException("Password must be not null");
		}

		final LoginRequest request = new LoginRequest.Builder()
				.uid(username)
				.pass(password)
				.build();
		api.login(request).enqueue(new Callback<LoginResponse>() {
			@Override
			public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
				if (response.body() != null && response.code() == 200) {

					// A plain reply means the server settled on one identity, and any other body
					// is treated as a LoginMultipleChoiceResponse.
					if (response.body() instanceof LoginPlainResponse) {
						handleLoginResponse((LoginPlainResponse) response.body());
					} else {
						// Without a choices listener the choices are neither filtered nor
						// delivered, so this path does not require the evaluator.
						if (choicesListener != null) {
							final LoginMultipleChoiceResponse choiceResponse = (LoginMultipleChoiceResponse) response.body();
							// For example, three choices where the evaluator accepts only the
							// second give a one-element list, and if it rejects all three the
							// listener receives an empty list.
							List<LoginChoiceResponse> filteredChoices = filterChoices(choiceResponse.getChoices());
							choicesListener.onChoices(filteredChoices);
						}
					}
				} else if (response.code() == 422 && unprocessableListener != null) {
					unprocessableListener.onUnprocessable();
				}
			}

			@Override
			public void onFailure(Call<LoginResponse> call, Throwable t) {
				if (t instanceof LoginErrorException && loginErrorListener != null) {
					loginErrorListener.onLoginError((LoginErrorException) t);
				}

				if (t instanceof SocketTimeoutException && timeoutListener != null) {
					timeoutListener.onTimeout();
				}
			}
		});
	}

	/**
	 * Keeps the input order and passes the evaluator each choice's identity together with the
	 * choice itself. An empty input returns an empty list without requiring the evaluator.
	 */
	private List<LoginChoiceResponse> filterChoices(List<LoginChoiceResponse> choices) {
		List<LoginChoiceResponse> choicesList = new ArrayList<>();

		for (LoginChoiceResponse choice : choices) {
			if (requireUserTypeEvaluator().evaluate(choice.getIdentity(), choice)) {
				choicesList.add(choice);
			}
		}
		return choicesList;
	}

	/**
	 * The evaluator receives null as the choice here, so implementations must accept a null second
	 * argument. An accepted identity goes to the success listener along with the stored username
	 * and password, and a rejected one goes to the not-allowed listener.
	 */
	private void handleLoginResponse(LoginPlainResponse loginResponse){
		boolean isAllowed = requireUserTypeEvaluator().evaluate(loginResponse.getIdentity(), null);
		if (isAllowed) {
			if (loginSuccessListener != null) {
				loginSuccessListener.onLoginSuccess(username, password, loginResponse);
			}
		} else {
			if (notAllowedListener != null) {
				notAllowedListener.onNotAllowed();
			}
		}
	}

	/**
	 * Returns true to let an identity through. The second argument is the listed choice, or null
	 * for a single-identity reply.
	 */
	public interface UserTypeEvaluator {
		boolean evaluate(String identity, LoginChoiceResponse response);
	}

	public interface OnChoicesListener {
		void onChoices(List<LoginChoiceResponse> choices);
	}

	public interface OnUnprocessableListener {
		void onUnprocessable();
	}

	public interface OnLoginSuccessListener {
		void onLoginSuccess(String username, String password, LoginPlainResponse loginResponse);
	}

	public interface OnNotAllowedListener {
		void onNotAllowed();
	}

	public interface OnTimeoutListener{
		void onTimeout();
	}

	public interface OnLoginErrorListener{
		void onLoginError(LoginErrorException exception);
	}

}
