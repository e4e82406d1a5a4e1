/*
 * Sends a click on the attached view to the dialog's back-press handling, as the Back key would.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.app.Dialog;
import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final Dialog dialog;

	BackClickListener(final Dialog d) {
		dialog = d;
	}

	@Override
	public final void onClick(final View v) {
		dialog.onBackPressed();
	}
}
