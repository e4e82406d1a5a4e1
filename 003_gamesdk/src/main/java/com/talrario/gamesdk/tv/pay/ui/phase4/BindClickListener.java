/*
 * Click handler for the bind entry: takes focus when touched, then has the dialog show its "bind"
 * SMS tip.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class BindClickListener implements View.OnClickListener {
	final PayScanSmsDialog dialog;

	BindClickListener(PayScanSmsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		if (view.isInTouchMode()) {
			view.requestFocusFromTouch();
		}
		this.dialog.showSmsTip("bind");
	}
}
