/*
 * On a click on the phone field, builds a new NinePadDialog wired to an InputCallback and shows it
 * anchored at the box the next digit will fill.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;

final class LoginInputClickListener implements android.view.View.OnClickListener {

	final PayLoginDialog loginDialog;

	LoginInputClickListener(PayLoginDialog dialog) {
		this.loginDialog = dialog;
	}

	public void onClick(View view) {
		loginDialog.phonePad = new NinePadDialog(loginDialog.context, new InputCallback(this));
		// getLocationOnScreen writes the first box's x and y into tabPadding.
		loginDialog.phoneDigitViews[0].getLocationOnScreen(loginDialog.tabPadding);
		// With all boxes full, the pad anchors at the last box, which gets the focus background
		// while numberLayout goes back to its normal one.
		if (loginDialog.phoneNumberLength == loginDialog.phoneDigitViews.length) {
			loginDialog.numberLayout.setBackgroundResource(R.drawable.user_main_dialog_btn_normal);
			loginDialog.phoneDigitViews[loginDialog.phoneNumberLength - 1].setBackgroundResource(R.drawable.pay_input_focus_bg_plus);
			loginDialog.phonePad.showAtAnchor(loginDialog.phoneDigitViews[loginDialog.phoneNumberLength - 1]);
			return;
		} else {
			loginDialog.phonePad.showAtAnchor(loginDialog.phoneDigitViews[loginDialog.phoneNumberLength]);
			return;
		}
	}

};
