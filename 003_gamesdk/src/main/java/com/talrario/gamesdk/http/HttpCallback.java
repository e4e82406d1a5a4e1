/*
 * Callback for progress changes, a result object, or a failure code with its description.
 */
package com.talrario.gamesdk.http;

import com.talrario.gamesdk.http.Response.ResponseCode;

public interface HttpCallback {
	
	void onProgress(boolean isProgress);

	void onResult(Object obj);

	void onFail(ResponseCode responseCode, String resultDesc);
}
