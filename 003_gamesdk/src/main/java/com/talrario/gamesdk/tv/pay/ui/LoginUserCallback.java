package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.FinishCallback;

/**
 * onFinish only posts message 100. The token is stored on the dialog before showQrCode is
 * called with it.
 */
final class LoginUserCallback implements FinishCallback {
	final PayLoginDialog dialog;

	LoginUserCallback(final PayLoginDialog d) {
		dialog = d;
	}

	@Override
	public final void onFinish() {
		dialog.handler.sendEmptyMessage(100);
	}

	@Override
	public final void onResult(final String id) {
		dialog.qrCodeContent = id;
		PayLoginDialog.showQrCode(dialog, dialog.qrCodeContent);
	}
}
