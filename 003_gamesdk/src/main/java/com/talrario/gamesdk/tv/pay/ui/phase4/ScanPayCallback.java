package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.PayResultCallback;
import com.talrario.gamesdk.tv.pay.ui.ScanPayManager;

/**
 * Pay result after the scan-pay QR code of PayPhoneDialogP4 was scanned: success shows the success
 * dialog and closes this one, failure the failure dialog, no result yet polls again.
 */
final class ScanPayCallback implements PayResultCallback {
    final PayPhoneDialogP4 dialog;

    ScanPayCallback(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPaySuccess() {
        new PaySuccessDialog(dialog.context, dialog.payId, dialog.userPhone).show();
        dialog.dismiss();
    }

    @Override
    public final void onPayFailed(int errorCode) {
        PayPhoneDialogP4.showPayFailedDialog(dialog, errorCode);
        dialog.hide();
    }

    @Override
    public final void onRetryPay() {
        ScanPayManager.getInstance(dialog.context).start();
    }
}
