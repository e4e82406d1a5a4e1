package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.CampaignLauncher;

final class ShowCampaignClickListener implements View.OnClickListener {
	final PayScanDialog dialog;

	ShowCampaignClickListener(PayScanDialog dialog2) {
		this.dialog = dialog2;
	}

	@Override
	public final void onClick(View view) {
		// Opens the user center; this listener leaves the dialog open.
		CampaignLauncher.showUserCenter(this.dialog.context);
	}
}
