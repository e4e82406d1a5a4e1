/*
 * Forwards a click on a confirmation dialog's cancel button to the callback's onCancelClicked; a
 * null callback makes the click do nothing.
 */
package com.talrario.gamesdk.tv.component;

import android.view.View;

/**
 * 取消按钮的事件监听
 */
final class ConfirmCancelListener implements View.OnClickListener {

	final UserConfirmDialog dialog;
	private final ConfirmDialogCallback callback;

	ConfirmCancelListener(UserConfirmDialog dialog,
			ConfirmDialogCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		if (callback != null) {
			callback.onCancelClicked();
		}
	}

}
