/*
 * Holds the answer to an unread count query: a result code, a description and a nested response
 * whose only field is the total count as text. Both classes override toString, so a logged result
 * shows every field on one line.
 */
package com.talrario.gamesdk.bean.xml;

public class GetUnreadNumberResult {
	private String desc;
	private GetUnreadNumberRsp getUnreadNumberRsp;
	private String resultCode;

	public String getDesc() {
		return desc;
	}

	public GetUnreadNumberRsp getGetUnreadNumberRsp() {
		return getUnreadNumberRsp;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setGetUnreadNumberRsp(GetUnreadNumberRsp getUnreadNumberRsp) {
		this.getUnreadNumberRsp = getUnreadNumberRsp;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	@Override
	public String toString() {
		// The nested response prints through its own toString, or as "null" when it was never set.
		return "Result [resultCode=" + resultCode + ", desc=" + desc + ", getUnreadNumberRsp=" + getUnreadNumberRsp
				+ "]";
	}

	public static class GetUnreadNumberRsp {
		private String totalCount;

		public String getTotalCount() {
			return totalCount;
		}

		public void setTotalCount(String totalCount) {
			this.totalCount = totalCount;
		}

		@Override
		public String toString() {
			return "GetUnreadNumberRsp [totalCount=" + totalCount + "]";
		}
	}
}
