/*
 * Callback for fetching a picture verification code in PayPicVcodeDialog. onStart closes the
 * loading dialog, shows the fetch-failure message and re-enables refresh. onResult passes the
 * string to the dialog's vcodeManager with a VcodeCheckCallback that finishes the load.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.callback.StringCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayPicVcodeRequestCallback implements StringCallback{
    final PayPicVcodeDialog dialog;

    PayPicVcodeRequestCallback(PayPicVcodeDialog vcodedialog) {
        super();
        dialog = vcodedialog;
    }

    @Override
    public final void onStart() {
        // Both the null check and the showing check are needed, so dismiss is called only on a
        // loading dialog that exists and is on screen.
        if (dialog.loadingDialog != null
            && dialog.loadingDialog.isShowing()) {
            dialog.loadingDialog.dismiss();
        }
        PluginResourceHelper.hookContext(dialog.context);
        dialog.errorText.setText(dialog.context.getResources().getString(
                com.talrario.gamesdk.R.string.p8_get_picVcode_failed));
        PluginResourceHelper.restoreContext(dialog.context);
        dialog.errorText.setVisibility(View.VISIBLE);
        dialog.enableRefreshVcode(true);
    }

    @Override
    public final void onResult(String s) {
        dialog.vcodeManager.requestVCode(s, new VcodeCheckCallback(this));
    }
}
