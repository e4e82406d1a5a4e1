/*
 * When the give-up dialog appears, focus moves to its focus view, which then gets a scale bump
 * animation.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.DialogInterface;

import com.talrario.gamesdk.anim.ViewScaleAnimator;

final class GiveUpShowListener implements DialogInterface.OnShowListener {
	GiveUpShowListener(PayGiveUpDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onShow(DialogInterface arg0) {
		dialog.focusView.requestFocus();
		ViewScaleAnimator.bump(dialog.focusView);
	}

	final PayGiveUpDialog dialog;
}
