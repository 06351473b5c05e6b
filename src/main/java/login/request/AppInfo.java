/*
 * Formats the user agent from a string resource, filling in the app's version name and the Android
 * release.
 */
package login.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import login.R;

public final class AppInfo {

	private Context context;

	public AppInfo(final Context context) {
		this.context = context;
	}

	public String buildUserAgent() {
		return context.getString(R.string.ua_app_code,
			getVersionName(), Build.VERSION.RELEASE);
	}

	public String getVersionName() {
		try {
			PackageInfo packageInfo = context
				.getPackageManager()
				.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException ex) {
			// This literal is used when the package manager cannot find this app's own package.
			return "unknown";
		}
	}
}
