/*
 * Handles the SMS get-code button. checkSmsNumber runs and E0002_1 is reported for every press;
 * then a bad number sends focus back to the number field, while a good one shows loading, disables
 * the button and calls sendSmsCodeRequest.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

final class SubmitClickListener2 implements View.OnClickListener {
    final PayScanSmsPicDialog dialog;

    SubmitClickListener2(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        PayScanSmsPicDialog.checkSmsNumber(this.dialog);
        PayScanSmsPicDialog.reportEvent(this.dialog, "E0002_1");
        if (!this.dialog.smsNumberComplete || !this.dialog.smsNumberValid) {
            this.dialog.smsNumberLayout.requestFocus();
            this.dialog.smsNumberLayout.performClick();
            return;
        }
        this.dialog.numberErrorView.setVisibility(View.INVISIBLE);
        LoadingDialogManager.getInstance().show(this.dialog.context, false);
        // DialogActionCallback.onConfirm is where this button is re-enabled.
        this.dialog.smsGetCodeButton.setEnabled(false);
        PayScanSmsPicDialog.sendSmsCodeRequest(this.dialog);
    }
}
