/*
 * Holds the reply after a save: a return code, a return message and the user id. It does not
 * extend NameValuePairBean, so the reflective JSON mapping does not apply to its capitalised field
 * names.
 */
package com.talrario.gamesdk.bean;

/**
 * 单机保存成功后返回信息，主要是userId
 * 
 */
public class PutSaveUserResultRep {

	/**
	 * 返回码
	 */
	private String ReturnCode;

	/**
	 * 返回信息
	 */
	private String ReturnMsg;

	private String user_Id;

	public String getReturnCode() {
		return ReturnCode;
	}

	public String getReturnMsg() {
		return ReturnMsg;
	}

	public String getUser_Id() {
		return user_Id;
	}

	public void setReturnCode(String returnCode) {
		ReturnCode = returnCode;
	}

	public void setReturnMsg(String returnMsg) {
		ReturnMsg = returnMsg;
	}

	public void setUser_Id(String user_Id) {
		this.user_Id = user_Id;
	}

	
	
}
