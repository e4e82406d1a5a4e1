/*
 * Starts loading a fresh picture code: it disables change-photo, shows loading, clears the old
 * selection and error, reloads and reports E0002_6.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

/**
 * Click listener that refreshes the picture verification code.
 */
final class PicVcodeRefreshClickListener implements View.OnClickListener {
    final PayPicVcodeDialog owner;

    PicVcodeRefreshClickListener(PayPicVcodeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The request and image-load failure paths re-enable this button, and so does the handler
        // when the countdown reaches zero.
        PayPicVcodeDialog.setChangePhotoEnabled(owner, false);
        LoadingDialogManager.getInstance().show(owner.context, false);
        owner.gridAdapter.clearSelection();
        owner.errorText.setVisibility(View.INVISIBLE);
        PayPicVcodeDialog.reloadPicVcode(owner);
        PayPicVcodeDialog.reportEvent(owner, "E0002_6");
    }
}
