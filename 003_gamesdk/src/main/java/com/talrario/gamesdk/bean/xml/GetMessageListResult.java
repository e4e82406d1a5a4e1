/*
 * Holds the answer to a message list query: a result code and a description beside a nested
 * response with the list of MessageInfo entries and a total count. Every value arrives as text, so
 * the reader must parse totalCount itself.
 */
package com.talrario.gamesdk.bean.xml;

import java.util.List;

public class GetMessageListResult {
	private String desc;
	private GetMessageListRsp getMessageListRsp;
	private String resultCode;

	public String getDesc() {
		return desc;
	}

	public GetMessageListRsp getGetMessageListRsp() {
		return getMessageListRsp;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setGetMessageListRsp(GetMessageListRsp getMessageListRsp) {
		this.getMessageListRsp = getMessageListRsp;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public static class GetMessageListRsp {
		/**
		 * Stays null until setMessageInfoList runs, so readers must check it before iterating.
		 */
		private List<MessageInfo> messageInfoList;
		private String totalCount;

		public List<MessageInfo> getMessageInfoList() {
			return messageInfoList;
		}

		public String getTotalCount() {
			return totalCount;
		}

		public void setMessageInfoList(List<MessageInfo> messageInfoList) {
			this.messageInfoList = messageInfoList;
		}

		public void setTotalCount(String totalCount) {
			this.totalCount = totalCount;
		}

	}
}
