/*
 * On show, focuses the dialog's default button and scales it up, so the dialog opens with that
 * button focused and enlarged.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.DialogInterface;

import com.talrario.gamesdk.common.ViewAnimations;

final class PayGiveUpShowListener implements DialogInterface.OnShowListener {
	final PayGiveUpDialog owner;

	PayGiveUpShowListener(PayGiveUpDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onShow(DialogInterface dialog) {
		owner.defaultButton.requestFocus();
		ViewAnimations.scaleUp(owner.defaultButton);
	}
}
