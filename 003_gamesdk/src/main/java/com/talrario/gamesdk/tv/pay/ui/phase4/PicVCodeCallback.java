/*
 * Drives the picture code request of ChoicePicVCodeDialog. A returned URL goes to
 * QrImageDownloader, and the result of the download arrives in PicVCodeResultCallback. onStart
 * enables and focuses the SMS button and shows the picture-code-failed message.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.StringCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.tv.utils.QrImageDownloader;

/**
 * Callback for the picture verification code request of the ChoicePicVCodeDialog.
 */
final class PicVCodeCallback implements StringCallback {
    final ChoicePicVCodeDialog dialog;

    PicVCodeCallback(ChoicePicVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(String qrCodeUrl) {
        QrImageDownloader.getInstance().loadQrImage(qrCodeUrl, new PicVCodeResultCallback(this));
    }

    @Override
    public void onStart() {
        dialog.smsButton.setEnabled(true);
        dialog.smsButton.setFocusable(true);
        dialog.smsButton.requestFocus();
        dialog.smsButton.setFocusableInTouchMode(true);
        PluginResourceHelper.hookContext(dialog.context);
        // The message is read between hookContext and restoreContext, and the error view is made
        // visible only after that.
        dialog.errorView.setText(dialog.context.getResources().getString(
                R.string.p8_get_picVcode_failed));
        PluginResourceHelper.restoreContext(dialog.context);
        dialog.errorView.setVisibility(View.VISIBLE);
    }
}
