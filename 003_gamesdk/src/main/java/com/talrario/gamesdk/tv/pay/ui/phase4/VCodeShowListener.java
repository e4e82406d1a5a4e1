/*
 * On show, scales up the code input if it holds focus; otherwise, if the resend button holds
 * focus, it calls resendCode.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;

import com.talrario.gamesdk.common.ViewAnimations;

final class VCodeShowListener implements DialogInterface.OnShowListener {
	final PayVCodeDialog dialog;

	VCodeShowListener(PayVCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onShow(DialogInterface d) {
		if (this.dialog.codeInput.hasFocus()) {
			ViewAnimations.scaleUp(this.dialog.codeInput);
		} else if (this.dialog.resendButton.hasFocus()) {
			this.dialog.resendCode();
		}
	}
}
