/*
 * Holds the mark-as-read answer, which carries only a result code and a description, both as text.
 */
package com.talrario.gamesdk.bean.xml;

public class UpdateMessageReadResult {
	private String desc;
	private String resultCode;

	public String getDesc() {
		return desc;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

}
