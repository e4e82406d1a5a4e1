/*
 * Choice callback for giving up a scan/SMS payment: confirming closes the give-up dialog and tip
 * popups, re-shows the payment dialog, cancels the order and shuts down the dialog's executor,
 * while cancelling closes the dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.callback.ChoiceCallback;

final class OrderCancelCallback
implements ChoiceCallback {
    final PayScanSmsDialog dialog;

    OrderCancelCallback(PayScanSmsDialog payScanSmsDialog) {
        this.dialog = payScanSmsDialog;
    }

    @Override
    public final void onSuccess() {
        // The null checks let this run whether or not each popup was created.
        if (this.dialog.giveUpDialog != null) {
            this.dialog.giveUpDialog.dismiss();
        }
        if (this.dialog.smsTipPopup != null) {
            this.dialog.smsTipPopup.hideTip();
        }
        if (this.dialog.bindTipPopup != null) {
            this.dialog.bindTipPopup.hideTip();
        }
        this.dialog.show();
        this.dialog.scanTimeoutView.setVisibility(View.INVISIBLE);
        this.dialog.scanFailedView.setVisibility(View.INVISIBLE);
        this.dialog.timersActive = true;
        PayRequestManager.getInstance().cancelPay(new CancelOrderResultCallback(this));
        // The executor shuts down after cancelPay is issued.
        this.dialog.executor.shutdown();
    }

    @Override
    public final void onCancel() {
        PayScanSmsDialog.access$5300(this.dialog);
        this.dialog.dismiss();
    }
}
