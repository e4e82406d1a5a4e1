/*
 * Handles the request for a new picture code. onStart serves as the failure path: it closes
 * loading, shows the fetch-failed text and re-enables change-photo. onResult loads the image from
 * the returned url, and VcodeCheckListener handles that load.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.pay.callback.StringCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class VcodeRequestListener implements StringCallback {
    final PayPicVcodeDialog owner;

    VcodeRequestListener(PayPicVcodeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onStart() {
        LoadingDialogManager.getInstance().dismiss();
        PluginResourceHelper.hookContext(this.owner.context);
        this.owner.errorText.setText(this.owner.context.getResources().getString(R.string.p8_get_picVcode_failed));
        PluginResourceHelper.restoreContext(this.owner.context);
        this.owner.errorText.setVisibility(View.VISIBLE);
        // Re-enabling lets the user retry, since the refresh click disabled the button before the
        // request.
        PayPicVcodeDialog.setChangePhotoEnabled(this.owner, true);
    }

    @Override
    public final void onResult(String url) {
        this.owner.vcodeManager.loadQrImage(url, new VcodeCheckListener(this));
    }
}
