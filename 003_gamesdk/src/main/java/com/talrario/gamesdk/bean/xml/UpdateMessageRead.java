/*
 * Builds the mark-as-read request: a holder wraps a nested request with one identity and a list of
 * message IDs, and toString writes the whole request as XML text. getString turns the ID list into
 * repeated string elements, or into an empty string for a null list.
 */
package com.talrario.gamesdk.bean.xml;

import java.util.List;

public class UpdateMessageRead {
	private UpdateMessageReadReq updateMessageReadReq;

	private String getString(List<String> msgList) {
		if (msgList != null) {
			StringBuilder sb = new StringBuilder();
			for (String string : msgList) {
				sb.append("<string>" + string + "</string>");
			}
			return sb.toString();
		}
		return "";
	}

	public UpdateMessageReadReq getUpdateMessageReadReq() {
		return updateMessageReadReq;
	}

	public void setUpdateMessageReadReq(UpdateMessageReadReq updateMessageReadReq) {
		this.updateMessageReadReq = updateMessageReadReq;
	}

	@Override
	public String toString() {
		// Example: identity A with IDs 1 and 2 gives
		// <identityID>A</identityID><messageIDList><string>1</string><string>2</string></messageIDList>
		// inside the two wrapper tags. The request must be set first, since
		// getUpdateMessageReadReq otherwise returns null.
		return "<updateMessageRead>" + 
				"<updateMessageReadReq>" +
				"<identityID>" + getUpdateMessageReadReq().getIdentityID() + "</identityID>" +
				"<messageIDList>" + getString(getUpdateMessageReadReq().getMessageIDList()) + "</messageIDList>" +
				"</updateMessageReadReq>" +
				"</updateMessageRead>";
	}

	public static class UpdateMessageReadReq {
		private String identityID;
		private List<String> messageIDList;

		public String getIdentityID() {
			return identityID;
		}

		public List<String> getMessageIDList() {
			return messageIDList;
		}

		public void setIdentityID(String identityID) {
			this.identityID = identityID;
		}

		public void setMessageIDList(List<String> messageIDList) {
			this.messageIDList = messageIDList;
		}

	}
}
