/*
 * Shows the SMS code cursor while focused and hides it as GONE otherwise, passing the current SMS
 * code length along.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class SmsInputFocusListener implements View.OnFocusChangeListener {
	final PayScanSmsDialog dialog;

	SmsInputFocusListener(PayScanSmsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		int visibility = hasFocus ? View.VISIBLE : View.GONE;
		this.dialog.updateCursor(0, this.dialog.smsCode.length(), visibility, "sms");
	}
}
