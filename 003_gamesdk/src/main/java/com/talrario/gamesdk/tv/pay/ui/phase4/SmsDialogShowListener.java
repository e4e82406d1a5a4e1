/*
 * When PayScanSmsPicDialog is shown, gives the focused input its focus treatment: a scaled-up
 * get-code button, or the "sms" number pad opened for the number layout. It then draws a fixed-URL
 * QR code into scanImage.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.talrario.gamesdk.common.ViewAnimations;
import com.talrario.gamesdk.tv.utils.QrCodeUtils;

final class SmsDialogShowListener implements DialogInterface.OnShowListener {
    final PayScanSmsPicDialog dialog;

    SmsDialogShowListener(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        if (this.dialog.smsGetCodeButton.hasFocus()) {
            ViewAnimations.scaleUp(this.dialog.smsGetCodeButton);
        } else if (this.dialog.smsNumberLayout.hasFocus()) {
            PayScanSmsPicDialog.showNumberPad(this.dialog, "sms");
        }
        // The bitmap is qrCodeWidth square; when createPlainQrBitmap returns null no image is set
        // and scanImage stays as it was.
        Bitmap bitmap = QrCodeUtils.createPlainQrBitmap("http://pay.example/gulu/normal/cooperative/otherAppErrorReult?frequency=activityClose",
                                                     this.dialog.qrCodeWidth, this.dialog.qrCodeWidth);
        if (bitmap != null) {
            this.dialog.scanImage.setImageBitmap(bitmap);
        }
    }
}
