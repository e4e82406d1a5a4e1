/*
 * Failure listener that receives an int code, either alone or with a message string.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface ErrorCallback {
	public void onFailureWithMessage(int code, String message);
	
	public void onFailure(int code);
}
