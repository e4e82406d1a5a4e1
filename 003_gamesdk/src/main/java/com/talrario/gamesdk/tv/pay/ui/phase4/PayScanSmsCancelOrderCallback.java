package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;

/**
 * Callback of the confirmation popup.
 *
 * <p>{@link #onPositive()} — dismisses the popups, shows the dialog again,
 * marks the scan active, cancels the order with
 * {@link PayScanSmsCancelOrderResultCallback} and shuts down the executor.</p>
 *
 * <p>{@link #onNegative()} — stops the polling and dismisses the dialog.</p>
 */
final class PayScanSmsCancelOrderCallback implements ConfirmCancelCallback {

    final PayScanSmsPicDialog dialog;

    PayScanSmsCancelOrderCallback(PayScanSmsPicDialog d) {
        dialog = d;
    }

    @Override
    public final void onPositive() {
        // Each popup may not exist yet, hence the null checks.
        if (dialog.giveUpDialog != null) {
            dialog.giveUpDialog.dismiss();
        }
        if (dialog.smsTipPopup != null) {
            dialog.smsTipPopup.dismiss();
        }
        if (dialog.bindTipPopup != null) {
            dialog.bindTipPopup.dismiss();
        }
        if (dialog.picVcodeDialog != null) {
            dialog.picVcodeDialog.dismiss();
        }
        // The dialog is shown again and scanActive set before cancelPay, so the restarted scan's
        // pay result is acted on.
        dialog.show();
        dialog.scanTimeoutView.setVisibility(View.INVISIBLE);
        dialog.scanFailedView.setVisibility(View.INVISIBLE);
        dialog.scanActive = true;
        PayRequestManager.getInstance().cancelPay(
                new PayScanSmsCancelOrderResultCallback(this));
        // The executor is shut down right after the cancel request is issued.
        dialog.executor.shutdown();
    }

    @Override
    public final void onNegative() {
        dialog.stopScanPolling();
        dialog.dismiss();
    }
}
