package com.garletor.net.message;

/** Reply to a forum / gift / notice page request. */
public class MsgForumUrl extends MsgBase {
	private ForumUrl data;

	public ForumUrl getData() {
		return data;
	}

	public static class ForumUrl {
		public String url;
	}
}
