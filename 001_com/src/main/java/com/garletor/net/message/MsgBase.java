package com.garletor.net.message;

/** A login server reply: code 0 is success, else message says why. */
public class MsgBase {
	protected int code = -1;
	protected String message;

	public boolean isSucceed() {
		return code == 0;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
