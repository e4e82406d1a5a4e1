/*
 * Opens the user center through CampaignLauncher with the dialog's context; the pay dialog itself
 * is left open.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.CampaignLauncher;

final class CampaignClickListener2 implements View.OnClickListener {
    final PayScanSmsPicDialog dialog;

    CampaignClickListener2(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CampaignLauncher.showUserCenter(this.dialog.context);
    }
}
