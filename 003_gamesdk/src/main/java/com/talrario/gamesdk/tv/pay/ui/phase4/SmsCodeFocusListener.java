package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

/**
 * Shows the SMS phone cursor by focus.
 */
final class SmsCodeFocusListener implements View.OnFocusChangeListener {
	final PayScanSmsDialog dialog;

	SmsCodeFocusListener(PayScanSmsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		// Visible only while focused and the 11-digit number is not yet complete
		int visibility = (hasFocus && this.dialog.phoneNumber.length() < 11) ? View.VISIBLE : View.GONE;
		this.dialog.updateCursor(3, this.dialog.phoneNumber.length(), visibility, "sms");
	}
}
