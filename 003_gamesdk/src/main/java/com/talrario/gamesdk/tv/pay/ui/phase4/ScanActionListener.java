/*
 * Handles both answers of PayScanDialog's give-up prompt. Confirm closes giveUpDialog, reshows the
 * scan dialog with both error texts hidden, re-enables polling, cancels the order and shuts down
 * the executor. Cancel runs access$1300 and closes the dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.callback.ChoiceCallback;

final class ScanActionListener implements ChoiceCallback {
    final PayScanDialog owner;

    ScanActionListener(PayScanDialog caller) {
        owner = caller;
    }

    @Override
    public final void onConfirm() {
        if (this.owner.giveUpDialog != null) {
            this.owner.giveUpDialog.dismiss();
        }
        this.owner.show();
        this.owner.timeoutErrorText.setVisibility(View.INVISIBLE);
        this.owner.getFailedText.setVisibility(View.INVISIBLE);
        // ScanPayResultCallback acts only while pollingEnabled is true, so it is set before any
        // new result can arrive.
        this.owner.pollingEnabled = true;
        // The cancel outcome reaches CancelOrderCallback, built around this listener.
        PayRequestManager.getInstance().cancelPay(new CancelOrderCallback(this));
        this.owner.executor.shutdown();
    }

    @Override
    public final void onCancel() {
        PayScanDialog.access$1300(this.owner);
        this.owner.dismiss();
    }
}
