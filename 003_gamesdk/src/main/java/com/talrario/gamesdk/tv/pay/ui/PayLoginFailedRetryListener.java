/*
 * Click listener that runs the dialog's retry action and then dismisses the dialog.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class PayLoginFailedRetryListener implements View.OnClickListener {
	final PayLoginFailedDialog owner;

	PayLoginFailedRetryListener(PayLoginFailedDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onClick(View v) {
		owner.retryAction.run();
		owner.dismiss();
	}
}
