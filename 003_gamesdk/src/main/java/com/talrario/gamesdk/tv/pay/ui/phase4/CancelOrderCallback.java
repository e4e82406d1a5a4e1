/*
 * Answers the give-up prompt of PayScanSmsDialog. Confirm closes the prompt and both keypads,
 * shows the dialog again in the foreground state and cancels the order. Cancel stops polling and
 * dismisses the dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;

final class CancelOrderCallback implements ConfirmCancelCallback {

    final PayScanSmsDialog dialog;

    CancelOrderCallback(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        if (dialog.giveUpDialog != null) {
            dialog.giveUpDialog.dismiss();
        }
        if (dialog.phonePad != null) {
            dialog.phonePad.dismiss();
        }
        if (dialog.codePad != null) {
            dialog.codePad.dismiss();
        }
        dialog.show();
        dialog.scanTimeoutText.setVisibility(View.INVISIBLE);
        dialog.scanFailedText.setVisibility(View.INVISIBLE);
        // PayResultQueryCallback shows a success or failure view only while foreground is true.
        dialog.foreground = true;
        // CancelOrderResultCallback restarts polling whichever way the cancel request ends.
        PayRequestManager.getInstance().cancelPay(new CancelOrderResultCallback(this));
    }

    @Override
    public void onCancel() {
        dialog.stopPolling();
        dialog.dismiss();
    }
}
