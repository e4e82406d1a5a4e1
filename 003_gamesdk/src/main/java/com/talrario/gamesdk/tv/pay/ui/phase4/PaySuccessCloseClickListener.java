package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

/**
 * Listener class that listens for the user pressing the "close" button
 * on the {@link PaySuccessDialog}; dismisses the dialog on pressing
 * the button.
 */
final class PaySuccessCloseClickListener implements View.OnClickListener {
	final PaySuccessDialog dialog;
	
	PaySuccessCloseClickListener(PaySuccessDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		// Closes through onBackPressed, the same path the countdown takes when it reaches zero.
		this.dialog.onBackPressed();
	}
}
