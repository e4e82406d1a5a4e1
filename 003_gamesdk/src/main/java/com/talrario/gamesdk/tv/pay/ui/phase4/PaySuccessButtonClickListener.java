package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

/**
 * Listener that forwards click events on a button
 * of the {@link PaySuccessDialog} to the dialog.
 */
final class PaySuccessButtonClickListener implements View.OnClickListener {
	final PaySuccessDialog dialog;
	
	PaySuccessButtonClickListener(PaySuccessDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		// The dialog decides what the click does; this only forwards it.
		this.dialog.handleButtonClick();
	}
	
}
