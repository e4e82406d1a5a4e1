/*
 * Outcome of one HTTP call: the mapped status code, the body as text and optionally as raw bytes,
 * the object handleData built, and a readable description set by RequestTask.
 */
package com.talrario.gamesdk.http;

import java.util.Arrays;

public final class Response {

	public static enum ResponseCode {
		Succeed, Timeout, NetworkError, AuthError, ParamError, Failed, BadRequest, UnAuthorized, Forbidden, NotFound, Conflict, InternalError
	};

	/**
	 * Null until HttpClient or RequestTask sets it.
	 */
	private ResponseCode responseCode;
	private Request request;
	/**
	 * Holds the text body; it is read through getBody, while getData returns obj.
	 */
	private String data;
	/**
	 * Filled only when the request has raw bytes enabled.
	 */
	private byte[] byteData;
	private Object obj;
	private String resultCode;
	private String resultDesc;

	public ResponseCode getResponseCode() {
		return responseCode;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public void setResponseCode(ResponseCode responseCode) {
		this.responseCode = responseCode;
	}

	/**
	 * The result bean that the request's handleData made of the body.
	 */
	public void setData(Object obj) {
		this.obj = obj;
	}

	public void setBody(String data) {
		this.data = data;
	}
	public void setByteData(byte[] byteData) {
		this.byteData = byteData;
	}
	public String getBody() {
		return data;
	}

	public void setReturnCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public Object getData() {
		return obj;
	}
	
	public void setResultDesc(String resultDesc) {
		this.resultDesc = resultDesc;
	}

	public String getReturnCode() {
		return resultCode;
	}

	@Override
	public String toString() {
		// Prints every byte of byteData, so the output grows with the body size.
		return "Response [responseCode=" + responseCode + ", data=" + data
				+ ", byteData=" + Arrays.toString(byteData) + ", obj=" + obj
				+ ", resultCode=" + resultCode + ", resultDesc=" + resultDesc
				+ "]";
	}

}
