/*
 * Switches the verification code dialog over to the phone dialog when the attached view is
 * clicked.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayVCodeStartClickListener implements View.OnClickListener {
	final PayVCodeDialog dialog;
	
	PayVCodeStartClickListener(PayVCodeDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		this.dialog.switchToPhoneDialog();
	}
}
