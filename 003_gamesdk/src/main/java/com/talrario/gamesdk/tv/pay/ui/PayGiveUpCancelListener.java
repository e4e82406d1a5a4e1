/*
 * Click listener that dismisses the give-up dialog first and then runs its cancel action.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class PayGiveUpCancelListener implements View.OnClickListener {
	final PayGiveUpDialog owner;

	PayGiveUpCancelListener(PayGiveUpDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onClick(View v) {
		owner.dismiss();
		owner.cancelAction.run();
	}
}
