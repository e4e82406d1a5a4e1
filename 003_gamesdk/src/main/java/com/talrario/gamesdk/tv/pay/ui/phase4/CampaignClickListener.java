/*
 * Click handler that opens the user center through CampaignLauncher, using the PayScanSmsDialog's
 * appContext; the clicked view is ignored.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.CampaignLauncher;

final class CampaignClickListener implements View.OnClickListener {
	final PayScanSmsDialog dialog;

	CampaignClickListener(PayScanSmsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		CampaignLauncher.showUserCenter(dialog.appContext);
	}
}
