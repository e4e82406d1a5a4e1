/*
 * Passes phone lookup results to the pay dialog: a value is stored and shown as a hint, and
 * completion posts message 100.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.ValueStringCallback;

final class PayPhoneCallback implements ValueStringCallback {
	PayPhoneCallback(PayDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onDone() {
		owner.handler.sendEmptyMessage(100);
	}

	@Override
	public final void onValue(String phone) {
		owner.phoneNumber = phone;
		PayDialog.showPhoneHint(owner, phone);
	}

	final PayDialog owner;
}
