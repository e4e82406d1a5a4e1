package com.garletor.data;

import com.garletor.net.message.MsgLogin;
import com.garletor.net.message.MsgSession;

/** The current session and user, and the app's settings from the manifest and the session reply. */
public final class LoginStore {
	private static final LoginState LOGIN_STATE = new LoginState();
	private static final AppConfig APP_CONFIG = new AppConfig();

	public static LoginState getLoginState() {
		return LOGIN_STATE;
	}

	public static AppConfig getAppConfig() {
		return APP_CONFIG;
	}

	public static final class LoginState {
		private MsgSession.Session session;
		private MsgLogin.UserData userData;

		public MsgSession.Session getSession() {
			return session;
		}

		public void setSession(MsgSession.Session session) {
			this.session = session;
		}

		public MsgLogin.UserData getUserData() {
			return userData;
		}

		public void setUserData(MsgLogin.UserData userData) {
			this.userData = userData;
		}
	}

	public static final class AppConfig {
		private String appId;
		private String appKey;
		private String appName;
		private String sdrSrvUrl;
		private String showContent;
		private boolean balancePaySupported;
		private boolean firstCardPaySupported;

		public String getAppId() {
			return appId;
		}

		public void setAppId(String appId) {
			this.appId = appId;
		}

		public String getAppKey() {
			return appKey;
		}

		public void setAppKey(String appKey) {
			this.appKey = appKey;
		}

		public void setAppName(String appName) {
			this.appName = appName;
		}

		public String getSdrSrvUrl() {
			return sdrSrvUrl;
		}

		public void setSdrSrvUrl(String sdrSrvUrl) {
			this.sdrSrvUrl = sdrSrvUrl;
		}

		public void setShowContent(String showContent) {
			this.showContent = showContent;
		}

		public void setBalancePaySupported(boolean supported) {
			this.balancePaySupported = supported;
		}

		public void setFirstCardPaySupported(boolean supported) {
			this.firstCardPaySupported = supported;
		}
	}
}
