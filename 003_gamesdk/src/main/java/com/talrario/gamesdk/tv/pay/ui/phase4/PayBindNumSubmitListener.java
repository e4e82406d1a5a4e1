/*
 * On click, checks the phone number and, when valid, resets the code entry and both error views,
 * shows a loading dialog and requests an SMS code.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

final class PayBindNumSubmitListener implements View.OnClickListener {
    final PayBindNumDialog dialog;
    
    PayBindNumSubmitListener(PayBindNumDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		PayBindNumDialog.checkInput(dialog, 3);
		if (dialog.phoneLengthValid && dialog.phoneValid) {
			// Both buttons stay disabled while the request is pending.
			dialog.setSmsButtonEnabled(false);
			dialog.confirmButton.setEnabled(false);
			dialog.clearCodeInput();
			dialog.smsCodeErrorView.setVisibility(View.INVISIBLE);
			dialog.numberErrorView.setVisibility(View.INVISIBLE);
			LoadingDialogManager.getInstance().show(dialog.context, false);
			PayBindNumDialog.requestSmsCode(dialog);
			return;
		}
		// An invalid number closes any loading dialog and sends focus back to phoneInputLayout,
		// clicking it so the number can be entered again.
		LoadingDialogManager.getInstance().dismiss();
		dialog.phoneInputLayout.requestFocus();
		dialog.phoneInputLayout.performClick();
	}
}
