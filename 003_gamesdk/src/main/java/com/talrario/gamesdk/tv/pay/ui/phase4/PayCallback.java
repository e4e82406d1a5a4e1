/*
 * Reacts to a confirm or cancel choice: confirm closes giveUpDialog, reshows the scan dialog with
 * its error views hidden, cancels the pay order and shuts down the executor; cancel polls the
 * result and dismisses.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;

final class PayCallback implements ConfirmCancelCallback {
	final PayScanDialog dialog;

	PayCallback(PayScanDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onConfirm() {
		if (this.dialog.giveUpDialog != null) {
			this.dialog.giveUpDialog.dismiss();
		}
		this.dialog.show();
		this.dialog.timeoutErrorView.setVisibility(View.INVISIBLE);
		this.dialog.getFailedView.setVisibility(View.INVISIBLE);
		this.dialog.scanning = true;
		// Whichever way the cancel ends, NestedCancelOrderCallback restarts the scan thread.
		PayRequestManager.getInstance().cancelPay(new NestedCancelOrderCallback(this));
		this.dialog.executor.shutdown();
	}

	@Override
	public final void onCancel() {
		this.dialog.pollPayResult();
		this.dialog.dismiss();
	}
}
