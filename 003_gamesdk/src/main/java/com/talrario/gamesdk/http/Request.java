/*
 * Mutable description of one HTTP call, filled by BaseRequest.buildRequest and read by
 * HttpClient.execute; it defaults to GET with XML content type, and its params list travels as
 * headers.
 */
package com.talrario.gamesdk.http;

import java.util.List;

import org.apache.http.NameValuePair;

public final class Request {

	public static enum RequestMethod{
		GET, POST, PUT, DELETE
	};

	public static enum ContentType{
		XML, JSON, HTML
	}

	private String url;// 请求地址
	private String body;
	private RequestMethod method =  RequestMethod.GET;
	private ContentType contentType = ContentType.XML;
	/**
	 * When true, HttpClient also keeps the undecoded body bytes in the Response.
	 */
	private boolean rawBytes;
	private List<NameValuePair> params;
	private String tag;

	public String getUrl() {
		return url;
	}
	public void setContentType(ContentType contentType) {
		this.contentType = contentType;
	}
	public void setMethod(RequestMethod method) {
		this.method = method;
	}
	public void setUrl(String url) {
		if (url!=null) {
			StringBuffer sb= new StringBuffer(url);
		    int checkIndex = sb.indexOf("//");
		    int index = sb.indexOf("//", checkIndex+2);
		    while(index!=-1){
		    	sb.deleteCharAt(index);
		    	index = sb.indexOf("//", index+1);
		    }
		    url = sb.toString();
		}
		else{
			url="";
		}
		this.url = url;
	}
	public void setParams(List<NameValuePair> params) {
		this.params = params;
	}
	public String getBody() {
		return body;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public RequestMethod getMethod() {
		return method;
	}
	public ContentType getContentType() {
		return contentType;
	}
	public List<NameValuePair> getParams() {
		return params;
	}
	public boolean isRawBytes() {
		return rawBytes;
	}
	public void enableRawBytes() {
		this.rawBytes = true;
	}

	public void clearTag() {
		this.tag = null;
	}

}
