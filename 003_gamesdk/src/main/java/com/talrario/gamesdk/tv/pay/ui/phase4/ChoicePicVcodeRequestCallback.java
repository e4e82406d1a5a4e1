/*
 * Callback for a picture verification code request made from ChoicePicVCodeDialog. onStart
 * re-enables and focuses the get-code button and shows the fetch-failure message. onResult hands
 * the returned string to QrImageDownloader, with a PicVcodeResultCallback2 that wraps this
 * callback.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.callback.StringCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.tv.utils.QrImageDownloader;

final class ChoicePicVcodeRequestCallback implements StringCallback {

    final ChoicePicVCodeDialog dialog;

    ChoicePicVcodeRequestCallback(ChoicePicVCodeDialog org) {
        super();
        dialog = org;
    }

    @Override
    public final void onStart() {
        // The button is made enabled, focusable and focused so the user can request again;
        // setFocusableInTouchMode runs after requestFocus here.
        dialog.getCodeButton.setEnabled(true);
        dialog.getCodeButton.setFocusable(true);
        dialog.getCodeButton.requestFocus();
        dialog.getCodeButton.setFocusableInTouchMode(true);
        // The string is read between hookContext and restoreContext on the same context, and the
        // view is shown only after the context is restored.
        PluginResourceHelper.hookContext(dialog.context);
        dialog.errorText.setText(dialog.context.getResources().getString(com.talrario.gamesdk.R.string.p8_get_picVcode_failed));
        PluginResourceHelper.restoreContext(dialog.context);
        dialog.errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResult(String s) {
        // The result string goes to loadQrImage as the image source; the rest of the handling
        // continues in PicVcodeResultCallback2.
        QrImageDownloader.getInstance().loadQrImage(s, new PicVcodeResultCallback2(this));
    }
}
