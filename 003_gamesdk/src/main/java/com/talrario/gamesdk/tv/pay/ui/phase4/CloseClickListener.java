/*
 * Close button handler for PayScanSmsDialog. It stops polling only outside bind mode and when
 * initialShow is false, then clears the static pay state and dismisses the dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final PayScanSmsDialog dialog;

	CloseClickListener(PayScanSmsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		if (!dialog.bindMode)
			if (!dialog.initialShow)
				dialog.stopPolling();
		PayScanSmsDialog.clearPayState();

		dialog.dismiss();
	}
}
