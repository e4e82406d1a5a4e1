/*
 * Opens the user center through CampaignLauncher with the scan dialog's context when clicked;
 * nothing else in the dialog changes.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.CampaignLauncher;

final class ShowCampaignClickListener implements View.OnClickListener {
	final PayScanDialog dialog;

	ShowCampaignClickListener(PayScanDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		CampaignLauncher.showUserCenter(this.dialog.context);
	}
}
