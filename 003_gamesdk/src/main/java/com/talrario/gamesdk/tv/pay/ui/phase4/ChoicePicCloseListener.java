package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class ChoicePicCloseListener implements View.OnClickListener {

	final ChoicePicVCodeDialog dialog;

	ChoicePicCloseListener(ChoicePicVCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The related dialogs are closed through the static helper first, then this one.
		ChoicePicVCodeDialog.closeDialogs();
		dialog.dismiss();
	}
}
