/*
 * Callback for a result code with data, or a failure code with its description.
 */
package com.talrario.gamesdk.http;

import com.talrario.gamesdk.http.Response.ResponseCode;

public interface HttpCodeCallback {

	void onResult(String resultCode, Object data);

	void onFailCode(ResponseCode responseCode, String desc);

}
