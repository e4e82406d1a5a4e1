/*
 * Shows the bind code cursor while focused and hides it as GONE otherwise, passing the current
 * bind code length along.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class BindInputFocusListener implements View.OnFocusChangeListener {
	final PayScanSmsDialog dialog;

	BindInputFocusListener(PayScanSmsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		int visibility = hasFocus ? View.VISIBLE : View.GONE;
		this.dialog.updateCursor(0, this.dialog.bindCode.length(), visibility, "bind");
	}
}
