/*
 * Handles a click on the bind code field: with no bind code requested yet it shows a localized
 * error under the code field and hides the phone error, otherwise it shows the bind code tip.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class BindGetCodeClickListener implements View.OnClickListener {
	final PayScanSmsDialog dialog;

	BindGetCodeClickListener(PayScanSmsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		if (!this.dialog.bindCodeRequested) {
			// Keep hookContext and restoreContext paired around the getString lookup.
			PluginResourceHelper.hookContext(this.dialog.appContext);
			this.dialog.bindCodeErrorText
					.setText(this.dialog.appContext
							.getResources()
							.getString(
									R.string.tv_input_getvcode_first));
			PluginResourceHelper.restoreContext(this.dialog.appContext);
			this.dialog.bindCodeErrorText.setVisibility(View.VISIBLE);
			this.dialog.bindPhoneErrorText.setVisibility(View.INVISIBLE);
		} else {
			this.dialog.showCodeTip("bind");
		}
	}
}
