/*
 * Closes the picture-code dialog on click by calling DialogManager's dismissAll first and then
 * dismissing the held ChoicePicVCodeDialog itself.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.DialogManager;

final class ChoicePicCloseListener implements View.OnClickListener {

	final ChoicePicVCodeDialog dialog;

	ChoicePicCloseListener(ChoicePicVCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		DialogManager.getInstance().dismissAll();
		dialog.dismiss();
	}
}
