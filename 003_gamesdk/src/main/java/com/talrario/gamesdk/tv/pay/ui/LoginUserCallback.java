package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.PayCallback;

/**
 * onReady only posts message 100. The user id is stored on the dialog before onUserIdReceived is
 * called with it.
 */
final class LoginUserCallback implements PayCallback {
	final PayLoginDialog dialog;

	LoginUserCallback(final PayLoginDialog d) {
		dialog = d;
	}

	@Override
	public final void onReady() {
		dialog.handler.sendEmptyMessage(100);
	}

	@Override
	public final void onUserIdReceived(final String id) {
		dialog.userId = id;
		PayLoginDialog.onUserIdReceived(dialog, dialog.userId);
	}
}
