/*
 * Outcomes that dialog button listeners forward clicks to: ok and cancel, plus exit ok and cancel.
 */
package com.talrario.gamesdk.tv.component;

public interface ConfirmCallback {
	public void onOk();
	public void onCancel();
	public void onExitOk();
	public void onExitCancel();
}
