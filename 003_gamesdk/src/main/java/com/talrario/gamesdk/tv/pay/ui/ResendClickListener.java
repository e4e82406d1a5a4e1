/*
 * Forwards each click straight to dialog.submitVerify, with no checks or state of its own.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class ResendClickListener implements View.OnClickListener {
	final PayPhoneDialog dialog;

	ResendClickListener(PayPhoneDialog payPhoneDialog) {
		dialog = payPhoneDialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.submitVerify();
	}
}
