/*
 * Declares a single callback, onCancelClicked, for reacting to a cancel action.
 */
package com.talrario.gamesdk.tv.center;

public interface DownloadCancelCallback {
	public void onCancelClicked();
}
