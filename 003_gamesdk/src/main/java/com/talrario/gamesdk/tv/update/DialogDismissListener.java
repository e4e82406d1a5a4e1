package com.talrario.gamesdk.tv.update;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
	final UpdateTipDialog dialog;

	DialogDismissListener(UpdateTipDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
