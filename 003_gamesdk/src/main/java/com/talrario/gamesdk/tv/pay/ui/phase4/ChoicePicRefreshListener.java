/*
 * Clicking the attached view calls showPhoneDialog on the verification dialog; nothing else is
 * done here.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class ChoicePicRefreshListener implements View.OnClickListener {
    final ChoicePicVCodeDialog dialog;
    
    ChoicePicRefreshListener(ChoicePicVCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.showPhoneDialog();
	}
}
