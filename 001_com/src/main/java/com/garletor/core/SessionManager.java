package com.garletor.core;

import com.garletor.data.LoginStore;
import com.garletor.net.message.MsgLogin;
import com.garletor.net.message.MsgSession;

/** The login session and user that LoginStore holds, as the game account chooser reads them. */
public final class SessionManager {
	private static final SessionManager INSTANCE = new SessionManager();

	public static SessionManager getInstance() {
		return INSTANCE;
	}

	public MsgSession.Session getLoginSession() {
		return LoginStore.getLoginState().getSession();
	}

	public UserInfo getUserInfo() {
		MsgLogin.UserData data = LoginStore.getLoginState().getUserData();
		return new UserInfo(data == null ? null : data.t);
	}

	public static final class UserInfo {
		public final String token;

		UserInfo(String token) {
			this.token = token;
		}
	}
}
