/*
 * Wraps one message list query for sending: an outer holder carries a single nested request whose
 * fields are all strings. The caller fills the request through its setters and attaches it with
 * setGetMessageListReq; nothing here checks or converts values.
 */
package com.talrario.gamesdk.bean.xml;

public class GetMessageList {

	private GetMessageListReq getMessageListReq;

	public GetMessageListReq getGetMessageListReq() {
		return getMessageListReq;
	}

	public void setGetMessageListReq(GetMessageListReq getMessageListReq) {
		this.getMessageListReq = getMessageListReq;
	}

	/**
	 * Every field, even the numeric-looking count and startID, is a String, so the caller must
	 * format any number before setting it.
	 */
	public static class GetMessageListReq {
		private String platform;
		private String userID;
		private String type;
		private String action;
		private String count;
		private String startID;
		private String targetID;

		public String getAction() {
			return action;
		}

		public String getCount() {
			return count;
		}

		public String getPlatform() {
			return platform;
		}

		public String getStartID() {
			return startID;
		}

		public String getTargetID() {
			return targetID;
		}

		public String getType() {
			return type;
		}

		public String getUserID() {
			return userID;
		}

		public void setAction(String action) {
			this.action = action;
		}

		public void setCount(String count) {
			this.count = count;
		}

		public void setPlatform(String platform) {
			this.platform = platform;
		}

		public void setStartID(String startID) {
			this.startID = startID;
		}

		public void setTargetID(String targetID) {
			this.targetID = targetID;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setUserID(String userID) {
			this.userID = userID;
		}

	}
}
