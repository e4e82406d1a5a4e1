/*
 * Describes one message in a message list answer, with its ID, target, type, action, body, flow,
 * read mark and timestamp all kept as strings. There is no logic beyond accessors and a toString
 * that lists every field, so parsing the timestamp or the read mark falls to the reader.
 */
package com.talrario.gamesdk.bean.xml;

public class MessageInfo {
	private String action;
	private String body;
	private String flow;
	private String messageID;
	private String read;
	private String targetID;
	private String timestamp;
	private String type;

	public String getAction() {
		return action;
	}

	public String getBody() {
		return body;
	}

	public String getFlow() {
		return flow;
	}

	public String getMessageID() {
		return messageID;
	}

	public String getRead() {
		return read;
	}

	public String getTargetID() {
		return targetID;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getType() {
		return type;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setFlow(String flow) {
		this.flow = flow;
	}

	public void setMessageID(String messageID) {
		this.messageID = messageID;
	}

	public void setRead(String read) {
		this.read = read;
	}

	public void setTargetID(String targetID) {
		this.targetID = targetID;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// The order here differs from the declaration order and starts with messageID, so the
		// identifier leads each log line.
		return "MessageInfo [messageID=" + messageID + ", targetID=" + targetID + ", type=" + type + ", action="
				+ action + ", body=" + body + ", flow=" + flow + ", read=" + read + ", timestamp=" + timestamp + "]";
	}

}
