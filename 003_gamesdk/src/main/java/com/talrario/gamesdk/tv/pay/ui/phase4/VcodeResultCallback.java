package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.util.Log;
import android.view.View;

import com.talrario.gamesdk.tv.pay.callback.RetryCallback;

/**
 * Both outcomes set smsCodeLength, show the "sms" code input and hide the loading view, so the loader
 * never stays up.
 */
final class VcodeResultCallback implements
        RetryCallback {
    final PayScanSmsDialog dialog;
    private final View vcodeLoading;

    VcodeResultCallback(PayScanSmsDialog dialog, View view) {
        this.dialog = dialog;
        this.vcodeLoading = view;
    }

    @Override
    public final void onRetryFailed(int failedCount) {
        // The reply carries the code length (onRetryFailed is the success path).
        this.dialog.smsCodeLength = failedCount;
        this.dialog.showCodeInput(this.dialog.smsCodeLength, "sms");
        this.vcodeLoading.setVisibility(View.GONE);
        Log.d("PayScanSmsDialog", "getVcodeInfo onGetSuccess" + this.dialog.smsCodeLength);
    }

    @Override
    public final void onRetry() {
        // This path always uses type 4.
        this.dialog.smsCodeLength = 4;
        this.dialog.showCodeInput(this.dialog.smsCodeLength, "sms");
        this.vcodeLoading.setVisibility(View.GONE);
    }
}
