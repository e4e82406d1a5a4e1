/*
 * On click, validates the phone number; if both the length and format checks pass it hides the
 * error, shows a loading dialog and requests an SMS code, otherwise it focuses and clicks
 * numberLayout so the number can be corrected.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

final class ChoicePicSubmitListener implements View.OnClickListener {
    final ChoicePicVCodeDialog dialog;
    
    ChoicePicSubmitListener(ChoicePicVCodeDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		ChoicePicVCodeDialog.validatePhoneNumber(dialog);
		if(dialog.phoneLengthValid && dialog.phoneValid) {
			dialog.errorView.setVisibility(View.INVISIBLE);
			LoadingDialogManager.getInstance().show(dialog.context, false);
			// smsButton is disabled before the request so further clicks cannot send another one
			// meanwhile.
			dialog.smsButton.setEnabled(false);
			ChoicePicVCodeDialog.requestSmsCode(dialog);
		} else {
			dialog.numberLayout.requestFocus();
			dialog.numberLayout.performClick();
		}
	}
}
