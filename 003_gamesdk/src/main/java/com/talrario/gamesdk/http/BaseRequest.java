/*
 * Builds and queues HTTP POSTs for subclasses: sendRequest hands a RequestTask to a shared pool,
 * the task calls buildRequest, which asks the subclass for URL, body and content type per tag, and
 * a successful Response goes back to handleData for parsing.
 */
package com.talrario.gamesdk.http;

import com.talrario.gamesdk.http.Request.ContentType;
import com.talrario.gamesdk.http.Request.RequestMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.NameValuePair;

public abstract class BaseRequest {
	
    /**
     * Shared by every subclass and instance; at most five requests run at once and the rest wait
     * in the pool's queue.
     */
    private static ExecutorService EXECUTOR = Executors.newFixedThreadPool(5);
    
    protected abstract Object handleData(String tag, Map<String, Object> params, Response response);
	protected abstract String getUrl(String tag);
	protected abstract String getBody(String tag, Map<String, Object> params);
	
	/**
	 * Returns at once; listener callbacks come on a pool thread, not the caller's.
	 */
	protected void sendRequest(String tag, HashMap<String, Object> params, HttpResultListener resultListener) {
        RequestTask r = new RequestTask(this, resultListener, tag, params);
        EXECUTOR.execute(r);
    }
	
	protected ContentType getContentType(String tag){
		return ContentType.XML;
	}
	
	protected final Request buildRequest(String tag, Map<String, Object> params) {
		Request r = new Request();
		r.enableRawBytes();
		r.setUrl(getUrl(tag));
		r.clearTag();
		r.setMethod(RequestMethod.POST);
		r.setBody(getBody(tag, params));
		r.setContentType(getContentType(tag));
		r.setParams(getCommonParams(tag));
		return r;
	}
	
	/**
	 * HttpClient sends these pairs as HTTP headers, not as form or query fields.
	 */
	protected List<NameValuePair> getCommonParams(String tag) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
	    return params;
	}
	
	
	
}
