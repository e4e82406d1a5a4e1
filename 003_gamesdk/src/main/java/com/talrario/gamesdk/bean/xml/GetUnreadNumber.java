/*
 * Wraps one unread count query: an outer holder carries a nested request with an identity, a
 * platform and a type, all strings, which the caller fills through setters and then attaches with
 * setGetUnreadNumberReq.
 */
package com.talrario.gamesdk.bean.xml;

public class GetUnreadNumber {
	private GetUnreadNumberReq getUnreadNumberReq;

	public GetUnreadNumberReq getGetUnreadNumberReq() {
		return getUnreadNumberReq;
	}

	public void setGetUnreadNumberReq(GetUnreadNumberReq getUnreadNumberReq) {
		this.getUnreadNumberReq = getUnreadNumberReq;
	}

	public static class GetUnreadNumberReq {
		private String identityID;
		private String platform;
		private String type;

		public String getIdentityID() {
			return identityID;
		}

		public String getPlatform() {
			return platform;
		}

		public String getType() {
			return type;
		}

		public void setIdentityID(String identityID) {
			this.identityID = identityID;
		}

		public void setPlatform(String platform) {
			this.platform = platform;
		}

		public void setType(String type) {
			this.type = type;
		}

	}
}
