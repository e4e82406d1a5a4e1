/*
 * Forwards a click on the exit dialog's confirm button to the callback's onExitConfirmClicked; a
 * null callback makes the click do nothing.
 */
package com.talrario.gamesdk.tv.component;

import android.view.View;

/**
 * 确定退出游戏时的事件监听
 */
final class ExitConfirmListener implements View.OnClickListener {

	final UserConfirmDialog dialog;
	private final ConfirmDialogCallback callback;

	ExitConfirmListener(UserConfirmDialog dialog,
			ConfirmDialogCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		if (callback != null) {
			callback.onExitConfirmClicked();
		}
	}

}
