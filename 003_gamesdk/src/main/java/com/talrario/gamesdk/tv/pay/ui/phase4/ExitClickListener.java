/*
 * On click, polls the pay result unless suppressPolling is set, then always dismisses the scan
 * dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
	final PayScanDialog dialog;

	ExitClickListener(PayScanDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		if (!this.dialog.suppressPolling) {
			this.dialog.pollPayResult();
		}
		this.dialog.dismiss();
	}
}
