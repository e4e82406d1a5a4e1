/*
 * Submits the chosen picture code: it hides the error text, shows the loading dialog and passes
 * the stored vcodeToken to submitVcodeInBackground.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

/**
 * Click listener that sends the verification code.
 */
final class PicVcodeSendClickListener implements View.OnClickListener {
    final PayPicVcodeDialog owner;

    PicVcodeSendClickListener(PayPicVcodeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        owner.errorText.setVisibility(View.INVISIBLE);
        LoadingDialogManager.getInstance().show(owner.context, false);
        PayPicVcodeDialog.submitVcodeInBackground(owner, owner.vcodeToken);
    }
}
