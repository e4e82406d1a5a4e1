/*
 * Receives the outcome of loading the picture-code image requested by VcodeRequestListener. The
 * loading dialog always closes first. Any result other than "0" re-enables the change-photo button
 * and shows the load-failed text.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.tv.utils.OnImageLoadListener;

final class VcodeCheckListener implements OnImageLoadListener {
    final VcodeRequestListener owner;

    VcodeCheckListener(VcodeRequestListener requestListener) {
        this.owner = requestListener;
    }

    @Override
    public final void onImageLoaded(String result) {
        LoadingDialogManager.getInstance().dismiss();
        // Only "0" counts as success: the picture is refreshed, the change-photo countdown starts
        // and the grid gets focus.
        if ("0".equals(result)) {
            this.owner.owner.refreshVcode();
            PayPicVcodeDialog.startCountdown(this.owner.owner);
            this.owner.owner.photoGrid.requestFocus();
        } else {
            // Without this, the button would stay disabled after the refresh click, because no
            // countdown starts on this path.
            PayPicVcodeDialog.setChangePhotoEnabled(this.owner.owner, true);
            PluginResourceHelper.hookContext(this.owner.owner.context);
            this.owner.owner.errorText.setText(this.owner.owner.context.getResources().getString(R.string.p8_get_picVcode_failed));
            PluginResourceHelper.restoreContext(this.owner.owner.context);
            this.owner.owner.errorText.setVisibility(View.VISIBLE);
        }
    }
}
