/*
 * Focus listener for PayScanSmsPicDialog's bind number field. The type-3 cursor is VISIBLE only
 * while the field has focus and bindNumber is shorter than 11; otherwise it is GONE.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PinFocusListener implements View.OnFocusChangeListener {
	final PayScanSmsPicDialog dialog;

	PinFocusListener(PayScanSmsPicDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onFocusChange(View view, boolean flag) {
		 int type = 0;
	       type = (!flag || dialog.bindNumber.length() >= 11 ? View.GONE : View.VISIBLE);
	       dialog.updateCursor(3, dialog.bindNumber.length(), type,"bind");
	}
}
