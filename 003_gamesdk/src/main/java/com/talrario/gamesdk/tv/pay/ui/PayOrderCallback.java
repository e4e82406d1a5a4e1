package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.FinishCallback;

final class PayOrderCallback implements FinishCallback {
	final PayLoginPanel owner;

	PayOrderCallback(PayLoginPanel panel) {
		owner = panel;
	}

	@Override
	public final void onFinish() {
		// Message 100 is posted with no payload.
		owner.handler.sendEmptyMessage(100);
	}

	@Override
	public final void onResult(String result) {
		// The key is stored on the panel before showQrCode runs.
		owner.qrCodeKey = result;
		owner.showQrCode(result);
	}
}
