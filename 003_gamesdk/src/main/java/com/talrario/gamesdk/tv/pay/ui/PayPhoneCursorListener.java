/*
 * Turns keypad events for the phone-number cells into messages on the dialog's uiHandler, with
 * arg2 3 marking the phone field: what 1 carries a digit, 2 a delete and 3 a cancel.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.ui.ninepad.CursorListener;

/**
 * 手机号码按键的回调监听
 */
final class PayPhoneCursorListener implements CursorListener {
	final PayPhonePinClickListener host;
	
	PayPhoneCursorListener(PayPhonePinClickListener host){
		this.host=host;
	}

	@Override
	public final void onCancel() {
		this.host.dialog.uiHandler.sendMessage(this.host.dialog.uiHandler.obtainMessage(
				3, 0, 3));
	}

	@Override
	public final void onDigitSelected(int digit) {
		if(this.host.dialog.numberPopup.isShowing()){
			if (this.host.dialog.phoneDigitCount >= 0
					&& this.host.dialog.phoneDigitCount < this.host.dialog.phoneDigitViews.length) {
				this.host.dialog.uiHandler
						.sendMessage(this.host.dialog.uiHandler.obtainMessage(
								1, digit, 3));
				// The count rises after the message is queued, so PayPhoneHandler later writes the
				// digit into cell count - 1; e.g. the first digit fills cell 0.
				this.host.dialog.phoneDigitCount++;
			}
		}
		// At 11 digits with cell 10 filled, another digit is posted again without changing the
		// count.
		if(host.dialog.phoneDigitCount==11){
			if (!this.host.dialog.phoneDigitViews[10].getText().toString().equals("")) {
				this.host.dialog.uiHandler.sendMessage(this.host.dialog.uiHandler
						.obtainMessage(1, digit, 3));
			}
		}
		
	}

	@Override
	public final void onDelete(boolean clearAll) {
		if (this.host.dialog.phoneDigitCount > 0
				&& this.host.dialog.phoneDigitCount <= this.host.dialog.phoneDigitViews.length) {
			this.host.dialog.uiHandler.sendMessage(this.host.dialog.uiHandler
					.obtainMessage(2, 0, 3));
			// One digit is removed per call whatever clearAll says, and only when at least one
			// digit exists.
			this.host.dialog.phoneDigitCount--;
		}
	}

}
