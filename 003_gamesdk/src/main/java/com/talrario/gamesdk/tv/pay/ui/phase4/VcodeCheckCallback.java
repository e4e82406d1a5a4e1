/*
 * Image load listener for the picture code fetched through PayPicVcodeRequestCallback. It always
 * dismisses a showing loading dialog first. It then treats code "0" as a successful load: the
 * dialog shows the image, reveals the edit area and focuses the keypad grid.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.tv.utils.OnImageLoadListener;

final class VcodeCheckCallback implements OnImageLoadListener{
    final PayPicVcodeRequestCallback callback;

    VcodeCheckCallback(PayPicVcodeRequestCallback vcoderequestcallback) {
        super();
        callback = vcoderequestcallback;
    }

    @Override
    public final void onImageLoaded(String code) {
        if (callback.dialog.loadingDialog != null
            && callback.dialog.loadingDialog.isShowing()) {
            callback.dialog.loadingDialog.dismiss();
        }
        // The literal is the receiver of equals, so any other code, including null, takes the else
        // branch: refresh is re-enabled and p8_get_picVcode_failed is shown.
        if ("0".equals(code)) {
            callback.dialog.onVcodeImageLoaded();
            callback.dialog.showEditLinearLayout();
            callback.dialog.keypadGrid.requestFocus();
        } else {
            callback.dialog.enableRefreshVcode(true);
            PluginResourceHelper.hookContext(callback.dialog.context);
            callback.dialog.errorText.setText(callback.dialog.context
                    .getResources().getString(com.talrario.gamesdk.R.string.p8_get_picVcode_failed));
            PluginResourceHelper.restoreContext(callback.dialog.context);
            callback.dialog.errorText.setVisibility(View.VISIBLE);
        }
    }
}
