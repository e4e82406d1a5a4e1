/*
 * When the dialog appears, the control that already holds focus gets its visual state: a focused
 * smsButton is scaled up, a focused numberLayout opens the number keyboard, otherwise nothing
 * happens.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;

import com.talrario.gamesdk.common.ViewAnimations;

final class ChoicePicDialogShowListener implements DialogInterface.OnShowListener {
    final ChoicePicVCodeDialog dialog;

    ChoicePicDialogShowListener(ChoicePicVCodeDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onShow(DialogInterface dialogInterface) {
		if(dialog.smsButton.hasFocus()) {
			ViewAnimations.scaleUp(dialog.smsButton);
		} else if(dialog.numberLayout.hasFocus()) {
			ChoicePicVCodeDialog.showNumberKeyboard(dialog);
		}
	}
}
