/*
 * Click listener that runs the dialog's cancel action and only then dismisses the dialog.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class PayLoginFailedCancelListener implements View.OnClickListener {
	final PayLoginFailedDialog owner;

	PayLoginFailedCancelListener(PayLoginFailedDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onClick(View v) {
		owner.cancelAction.run();
		owner.dismiss();
	}
}
