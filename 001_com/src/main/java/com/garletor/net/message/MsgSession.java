package com.garletor.net.message;

/** Reply to a session request (app id + key). */
public class MsgSession extends MsgBase {
	private Session data;

	public Session getData() {
		return data;
	}

	public static class Session {
		public String sessionId;
		public String app_name;
		public Boolean noBalance;
		public Boolean noFirstcard;
		/** set when the server moved: the session is asked for again there */
		public String sdrSrvUrl;
		public String show_content;
	}
}
