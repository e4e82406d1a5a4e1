package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;

/**
 * Listener that handles the event of clicking the phone number text field.
 */
final class PayPhoneInputClickListener implements View.OnClickListener {
	final PayPhoneDialogP4 dialog;

	PayPhoneInputClickListener(PayPhoneDialogP4 dialog) {
		this.dialog = dialog;
	}

	/**
	 * Click listener, or onClick for the phone number input field.
	 * Opens the nine pad at the current digit position.
	 */
	@Override
	public final void onClick(View v) {
		// A new pad is built on every click; its digits go to PayInputKeyboardCallback.
		this.dialog.ninePadDialog = new NinePadDialog(this.dialog.context,
					new PayInputKeyboardCallback(this));
		this.dialog.phoneDigitViews[0].getLocationOnScreen(this.dialog.screenLocation);
		GameLog.log(this, "location[0]:" + this.dialog.screenLocation[0]
						+ "location[1]:" + this.dialog.screenLocation[1], true, 2);
		// phoneIndex equals the length once every slot is filled. The pad then anchors at the last
		// slot, since phoneIndex itself would be out of bounds.
		if (this.dialog.phoneIndex == this.dialog.phoneDigitViews.length) {
			this.dialog.phoneDigitViews[this.dialog.phoneIndex - 1].setBackgroundResource(R.drawable.pay_input_focus_bg_plus);
			this.dialog.phoneLayout
					.setBackgroundResource(R.drawable.user_main_dialog_btn_normal);
			this.dialog.ninePadDialog.showAtAnchor(this.dialog.phoneDigitViews[this.dialog.phoneIndex - 1]);
		} else {
			this.dialog.ninePadDialog.showAtAnchor(this.dialog.phoneDigitViews[this.dialog.phoneIndex]);
		}
	}
}
