/*
 * Click handler that, in touch mode, first moves focus to the clicked view, then opens the bind
 * number pad through PayScanSmsPicDialog's static showNumberPad.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class TouchFocusClickListener implements View.OnClickListener {
	final PayScanSmsPicDialog dialog;

	TouchFocusClickListener(PayScanSmsPicDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		if (view.isInTouchMode())
			view.requestFocusFromTouch();
		PayScanSmsPicDialog.showNumberPad(dialog, "bind");
	}
}
