/*
 * Handles the picture-code request for PayScanSmsPicDialog. onStart puts the get-code button back
 * into a usable, focused state and shows the failure text. onResult passes the returned URL to
 * QrImageDownloader.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.anim.ViewScaleAnimator;
import com.talrario.gamesdk.tv.pay.callback.StringCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.tv.utils.QrImageDownloader;

/**
 * 获取图片验证码回调。
 */
final class PicVcodeRequestCallback implements StringCallback {

    final PayScanSmsPicDialog dialog;

    PicVcodeRequestCallback(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Re-enables and focuses the get-code button, then shows the picture-code failure text. The
     * text change sits inside the hookContext/restoreContext pair; the visibility change comes after end.
     */
    @Override
    public final void onStart() {
        dialog.smsGetCodeButton.setEnabled(true);
        dialog.smsGetCodeButton.setFocusable(true);
        dialog.smsGetCodeButton.setFocusableInTouchMode(true);
        dialog.smsGetCodeButton.requestFocus();
        ViewScaleAnimator.bump(dialog.smsGetCodeButton);
        PluginResourceHelper.hookContext(dialog.appContext);
        dialog.phoneErrorText.setText(dialog.appContext.getResources()
                .getString(R.string.p8_get_picVcode_failed));
        PluginResourceHelper.restoreContext(dialog.appContext);
        dialog.phoneErrorText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResult(String url) {
        // The load result goes to PicVcodeResultCallback3, which reaches the dialog through this
        // object's dialog field, so the result is applied to the same dialog that made the
        // request.
        QrImageDownloader.getInstance().loadQrImage(url, new PicVcodeResultCallback3(this));
    }
}
