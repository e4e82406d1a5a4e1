/*
 * Mirrors focus onto the phone dialog's code boxes. When the watched view gains focus, every box
 * in smsCodeViews is marked selected; when it loses focus, every box is cleared, so the row shares
 * one highlight.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class FocusSelectListener implements android.view.View.OnFocusChangeListener {
	final PayPhoneDialogP4 dialog;

	FocusSelectListener(PayPhoneDialogP4 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			for (int i = 0; i < dialog.smsCodeViews.length; ++i) {
				dialog.smsCodeViews[i].setSelected(true);
			}

		}
		if (!hasFocus) {
			for (int i = 0; i < dialog.smsCodeViews.length; ++i) {
				dialog.smsCodeViews[i].setSelected(false);
			}

		}
	}
}
