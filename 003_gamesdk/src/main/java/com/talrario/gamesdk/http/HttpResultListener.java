/*
 * Receives progress switches and the finished Response, both keyed by request tag.
 */
package com.talrario.gamesdk.http;

public interface HttpResultListener {
	
	void onProgress(String tag, boolean isProgress);

	void onResult(String tag, Response response);
    
}
