package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

/**
 * Dismisses the reset dialog first, then runs its onDismissed action.
 */
final class ResetPwdCloseListener implements View.OnClickListener {
	
	final PayResetPwdDialog dialog;
	
	ResetPwdCloseListener(PayResetPwdDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		dialog.onDismissed.run();
	}

}
