package com.garletor.ui;

import android.app.Activity;

import com.garletor.fulibaoandroidsdk.ILoginResult;
import com.garletor.login.LoginChooser;
import com.garletor.login.LoginWindow;
import com.garletor.net.NetClient;

import java.util.HashMap;
import java.util.List;

/** Moves between the login windows. */
public final class LoginNavigator {
	/** After a login that has game accounts: the user picks one in LoginChooser. */
	public static void showRoleList(Activity activity, ILoginResult result, List<HashMap<String, String>> list) {
		new LoginChooser().show(activity, result, list);
	}

	/** Account login is the phone login window; this part has no other. */
	public static void showAccountLogin(Activity activity, ILoginResult result) {
		new LoginWindow().show(activity, result);
	}

	/** Quick login opens the phone login window as well; this part has no other. */
	public static void showQuickLogin(Activity activity, ILoginResult result) {
		new LoginWindow().show(activity, result);
	}

	public static void setServerUrl(String url) {
		NetClient.setServerUrl(url);
	}
}
