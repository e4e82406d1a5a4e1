/*
 * Receives the four button outcomes: OK, cancel, exit-cancel and exit-confirm.
 */
package com.talrario.gamesdk.tv.component;

public interface ConfirmDialogCallback {
	public void onOkClicked();
	public void onCancelClicked();
	public void onExitCancelClicked();
	public void onExitConfirmClicked();
}
