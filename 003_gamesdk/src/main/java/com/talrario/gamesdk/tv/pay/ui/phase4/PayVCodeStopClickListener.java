/*
 * Opens the verification code dialog's give-up dialog when the attached view is clicked, and
 * closes nothing itself.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayVCodeStopClickListener implements View.OnClickListener {
	final PayVCodeDialog dialog;
	
	PayVCodeStopClickListener(PayVCodeDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		this.dialog.showGiveUpDialog();
	}
}
