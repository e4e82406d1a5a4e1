package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.ViewAnimations;
import com.talrario.gamesdk.tv.pay.callback.StringCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.tv.utils.QrImageDownloader;

/**
 * Callback of the picture verification-code request.
 *
 * <ul>
 *   <li>{@link #onResult(String)} — passes the result on to the image downloader</li>
 *   <li>{@link #onStart()} — resets button state and shows an error</li>
 * </ul>
 */
final class PayScanSmsPicVcodeCallback implements StringCallback {

    /** Parent dialog reference. */
    final PayScanSmsPicDialog dialog;

    PayScanSmsPicVcodeCallback(PayScanSmsPicDialog d) {
        dialog = d;
    }

    @Override
    public final void onStart() {
        // Failed to obtain the verification code image
        dialog.smsGetCodeButton.setEnabled(true);
        dialog.smsGetCodeButton.setFocusable(true);
        dialog.smsGetCodeButton.setFocusableInTouchMode(true);
        dialog.smsGetCodeButton.requestFocus();
        ViewAnimations.scaleUp(dialog.smsGetCodeButton);

        // getString runs inside the hook/restore pair so the error text resolves from the plugin
        // resources.
        PluginResourceHelper.hookContext(dialog.context);
        dialog.numberErrorView.setText(
                dialog.context.getResources().getString(R.string.p8_get_picVcode_failed));
        PluginResourceHelper.restoreContext(dialog.context);
        dialog.numberErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResult(String imageUrl) {
        // Download the verification-code image, then show the popup
        QrImageDownloader.getInstance().loadQrImage(imageUrl,
                new PayScanSmsPicVcodeResultCallback(this));
    }
}
