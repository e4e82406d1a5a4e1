/*
 * Click handler that closes the give-up dialog and then runs its cancel action.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class GiveUpCancelListener implements View.OnClickListener {
	GiveUpCancelListener(PayGiveUpDialog owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		owner.dismiss();
		owner.cancelAction.run();
	}

	final PayGiveUpDialog owner;
}
