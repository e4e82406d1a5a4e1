/*
 * Makes a click on the back view act like the Back key by calling onBackPressed on
 * PaySuccessDialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PaySuccessBackClickListener implements View.OnClickListener {

	final PaySuccessDialog dialog;

	PaySuccessBackClickListener(PaySuccessDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.onBackPressed();
	}
}
