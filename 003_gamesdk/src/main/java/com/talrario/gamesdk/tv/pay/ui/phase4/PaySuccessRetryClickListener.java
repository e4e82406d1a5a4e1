/*
 * On click, opens the center again through PaySuccessDialog.openCenter; it is attached to the
 * download button when no countdown shows.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PaySuccessRetryClickListener implements View.OnClickListener {

	final PaySuccessShowListener parent;

	PaySuccessRetryClickListener(PaySuccessShowListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View view) {
		PaySuccessDialog.openCenter(this.parent.dialog);
	}
}
