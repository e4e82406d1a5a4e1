/*
 * Lifecycle-style listener with four argument-free notifications for start, pause, resume and
 * stop.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface FourStateCallback {

	public void onStart();

	public void onPause();
	
	public void onResume();

	public void onStop();
}
