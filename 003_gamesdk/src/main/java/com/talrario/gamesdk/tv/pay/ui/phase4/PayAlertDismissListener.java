/*
 * Dismisses the install-client alert dialog it was built with whenever the view it is attached to
 * is clicked.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

/**
 * This listener dismisses {@link PayAlertInstallClientDialog} on click.
 */
final class PayAlertDismissListener implements View.OnClickListener {
	final PayAlertInstallClientDialog dialog;
	
	PayAlertDismissListener(PayAlertInstallClientDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
