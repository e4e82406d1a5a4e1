/*
 * Opens the user center with the owning PayVCodeDialog's context whenever the view it is set on is
 * clicked, keeping no state beyond that dialog reference.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.CampaignLauncher;

/**
 * Click listener that opens the user center.
 */
final class AgreementClickListener implements View.OnClickListener {
    final PayVCodeDialog dialog;

    AgreementClickListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CampaignLauncher.showUserCenter(dialog.context);
    }
}
