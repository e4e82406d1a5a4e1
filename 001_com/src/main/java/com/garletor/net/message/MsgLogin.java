package com.garletor.net.message;

import java.util.HashMap;
import java.util.List;

/** Reply to a phone login: the user and, when it has any, its game accounts ("name", "gId"). */
public class MsgLogin extends MsgBase {
	private UserData data;

	public UserData getData() {
		return data;
	}

	public static class UserData {
		public String gu;
		/** the login token */
		public String t;
		public List<HashMap<String, String>> list;
	}
}
