package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Focus listener for verification code. It performs an animation
 * on focus and resets to default on defocus.
 */
final class PayPhoneVCodeFocusListener implements View.OnFocusChangeListener {
	final PayPhoneDialogP4 dialog;
	PayPhoneVCodeFocusListener(PayPhoneDialogP4 dialog) {
		this.dialog = dialog;
	}
	
	/**
	 * Performs animation on the "get verification code" button when focused 
	 */
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// A disabled button is left alone and keeps whatever background it has.
		if (this.dialog.smsCodeButton.isEnabled()) {
			if (hasFocus) {
				this.dialog.smsCodeButton.setBackgroundDrawable(this.dialog.sendCodeAnimation);
				this.dialog.sendCodeAnimation.start();
				
			} else {
				this.dialog.sendCodeAnimation.stop();
				// Keep the resource change between suspendGuard and resumeGuard, matching how
				// resource lookups are wrapped in these listeners.
				PluginResourceHelper.hookContext(this.dialog.context);
				this.dialog.smsCodeButton.setBackgroundResource(R.drawable.pay_vercode_button);
				PluginResourceHelper.restoreContext(this.dialog.context);
			}
		}
	}
}
