/*
 * Marks every SMS code digit view selected while the code box has focus and clears all of them
 * when focus leaves, so the digits highlight as one group.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayVCodeBoxFocusListener implements View.OnFocusChangeListener {
	final PayVCodeDialog dialog;
	
	PayVCodeBoxFocusListener(PayVCodeDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			for (int i = 0; i < this.dialog.smsCodeViews.length; i++) {
				this.dialog.smsCodeViews[i].setSelected(true);
			}
		} else {
			for (int i = 0; i < this.dialog.smsCodeViews.length; i++) {
				this.dialog.smsCodeViews[i].setSelected(false);
			}
		}	
	}
}
