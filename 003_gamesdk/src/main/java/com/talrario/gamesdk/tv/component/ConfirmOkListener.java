/*
 * Forwards a click on a confirmation dialog's OK button to the callback's onOkClicked; a null
 * callback makes the click do nothing.
 */
package com.talrario.gamesdk.tv.component;

import android.view.View;

/**
 * 确定按钮的事件监听
 */
final class ConfirmOkListener implements View.OnClickListener {

	final UserConfirmDialog dialog;
	private final ConfirmDialogCallback callback;

	ConfirmOkListener(UserConfirmDialog dialog, ConfirmDialogCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		if (callback != null) {
			callback.onOkClicked();
		}
	}

}
