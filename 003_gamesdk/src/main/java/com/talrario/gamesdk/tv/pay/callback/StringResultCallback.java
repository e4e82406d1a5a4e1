/*
 * Single-method listener that receives one String value.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface StringResultCallback {
	
	public void onResult(String value);

}
