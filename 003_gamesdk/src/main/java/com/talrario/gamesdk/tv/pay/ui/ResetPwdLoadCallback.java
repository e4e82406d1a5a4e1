package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.StartStopCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Handles the reply to the verification-code request. onStart is the code-sent path and onStop is
 * the failure path. Both first close the dialog's loading dialog if it is showing.
 */
final class ResetPwdLoadCallback implements StartStopCallback {
	
	final ResetPwdClickListener clickListener;
	
	ResetPwdLoadCallback(ResetPwdClickListener clickListener){
		this.clickListener = clickListener;
	}

	@Override
	public void onStart() {
		if (null != clickListener.dialog.loadDialog && clickListener.dialog.loadDialog.isShowing()){
			clickListener.dialog.loadDialog.dismiss();
		}
		
		// The seconds are set to 90 before resetCountdown is called. ResetCountdownTask then
		// lowers that value by one per run.
		PayResetPwdDialog.setCountdownSeconds(clickListener.dialog, 90);
		PayResetPwdDialog.resetCountdown(clickListener.dialog);
		
		// Marks the code as sent and moves focus to the code input so entry can begin.
		clickListener.dialog.codeSent = true;
		clickListener.dialog.codeInput.setFocusable(true);
		clickListener.dialog.codeInput.setFocusableInTouchMode(true);
		clickListener.dialog.codeInput.requestFocus();
		
		clickListener.dialog.refreshCodeState();

		// Resources are read only between hookContext and restoreContext; keep that
		// pairing.
		PluginResourceHelper
				.hookContext(clickListener.dialog.context);
		clickListener.dialog.tipText.setText(clickListener.dialog.context.getResources().getString(
				R.string.tv_input_code_input));
		clickListener.dialog.tipText.setVisibility(View.VISIBLE);
		PluginResourceHelper.restoreContext(clickListener.dialog.context);
		// The get-SMS button stays unclickable after this. onStop does not change its
		// clickability.
		clickListener.dialog.getSmsButton.setClickable(false);
	}

	@Override
	public void onStop() {
		if (null != clickListener.dialog.loadDialog && clickListener.dialog.loadDialog.isShowing()){
			clickListener.dialog.loadDialog.dismiss();
		}
		// Turns the confirm button back on (ResetPwdClickListener turned it off) and clears
		// codeSent. The error text is then read between the same hook and restore calls.
		clickListener.dialog.confirmButton.setEnabled(true);
		clickListener.dialog.codeSent = false;
		clickListener.dialog.tipText.setVisibility(View.VISIBLE);
		PluginResourceHelper
				.hookContext(clickListener.dialog.context);
		clickListener.dialog.tipText.setText(clickListener.dialog.context.getResources().getString(
				R.string.tv_input_error_code));
		PluginResourceHelper.restoreContext(clickListener.dialog.context);
	}

}
