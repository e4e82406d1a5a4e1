package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.FinishCallback;

/**
 * Answer to PayPhoneDialog's pay-number request: the number becomes the QR code and the sound;
 * without one only the loading dialog closes.
 */
final class PayInfoCallback implements FinishCallback {
    final PayPhoneDialog dialog;

    PayInfoCallback(PayPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {
        if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()) {
            dialog.loadingDialog.dismiss();
        }
    }

    @Override
    public final void onResult(String payNo) {
        dialog.payNo = payNo;
        PayPhoneDialog.showQrCode(dialog);
    }
}
