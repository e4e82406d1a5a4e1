package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

/**
 * Shows the bind phone cursor by focus; 0 and 8 are View.VISIBLE and View.GONE.
 */
final class BindCodeFocusListener implements View.OnFocusChangeListener {
	final PayScanSmsDialog dialog;

	BindCodeFocusListener(PayScanSmsDialog dialog2) {
		this.dialog = dialog2;
	}

	@Override
	public final void onFocusChange(View view, boolean z) {
		// Visible only while focused and the 11-digit number is not yet complete
		int i = (z && this.dialog.bindPhoneNumber.length() < 11) ? 0 : 8;
		this.dialog.updateCursor(3, this.dialog.bindPhoneNumber.length(), i, "bind");
	}
}
