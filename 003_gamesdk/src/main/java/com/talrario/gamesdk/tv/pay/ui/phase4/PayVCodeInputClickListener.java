/*
 * Opens a nine-pad for the phone number in the verification dialog, anchored at the digit view at
 * index phoneLength - 1.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;

final class PayVCodeInputClickListener implements View.OnClickListener {
	final PayVCodeDialog dialog;
	
	PayVCodeInputClickListener(PayVCodeDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		this.dialog.smsCodeInput = new NinePadDialog(
				this.dialog.context,
				new PayVCodeKeyboardCallback(this));
		
		this.dialog.phoneDigitViews[0].getLocationOnScreen(this.dialog.spareBuffer);
		// With all 11 digits entered, the last digit view and the number layout get new
		// backgrounds before the pad opens.
		if (this.dialog.phoneLength == 11) {
			this.dialog.phoneDigitViews[this.dialog.phoneLength - 1].setBackgroundResource(R.drawable
					.pay_input_focus_bg_plus);
			this.dialog.phoneNumberLayout
					.setBackgroundResource(R.drawable.user_main_dialog_btn_normal);
		}
		// phoneLength must be at least 1; for example, 1 anchors the pad at view 0.
		this.dialog.smsCodeInput.showAtAnchor(this.dialog.phoneDigitViews[this.dialog.phoneLength - 1]);
	}
}
