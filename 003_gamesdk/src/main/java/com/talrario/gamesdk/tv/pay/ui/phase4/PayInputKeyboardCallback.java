/*
 * Turns nine-pad key events for the phone number input into messages on the phone dialog's
 * timerHandler, moving the phoneIndex cursor over phoneDigitViews as digits are added or deleted.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.CursorListener;

final class PayInputKeyboardCallback implements CursorListener {
	final PayPhoneInputClickListener owner;
	
	PayInputKeyboardCallback(PayPhoneInputClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onDigitSelected(int digit) {
		// Digits are queued only while the cursor is inside the digit views, and the cursor then
		// moves forward one place.
		if (this.owner.dialog.phoneIndex >= 0 && this.owner.dialog.phoneIndex < 
				this.owner.dialog.phoneDigitViews.length) {
			this.owner.dialog.timerHandler.sendMessage(this.owner.dialog.timerHandler.obtainMessage(1, 
					digit, 3));
			this.owner.dialog.phoneIndex += 1;
		}
		// At the end, for example cursor 11 with 11 views, the same digit is queued again if view
		// 10 already shows text.
		if (this.owner.dialog.phoneIndex == this.owner.dialog.phoneDigitViews.length) {
			String number = this.owner.dialog.phoneDigitViews[10].getText().toString();
			if (!number.equals("")) {
				this.owner.dialog.timerHandler.sendMessage(this.owner.dialog.timerHandler.obtainMessage(1, 
						digit, 3));
			}
		}
		
	}
	
	@Override
	public final void onCancel() {
		this.owner.dialog.timerHandler.sendMessage(this.owner.dialog.timerHandler.
				obtainMessage(3,0,3));
	}
	
	@Override
	public final void onDelete(boolean isForward) {
		// Deletion needs at least one entered digit; obj carries the direction flag.
		if (this.owner.dialog.phoneIndex > 0 && this.owner.dialog.phoneIndex <= 
				this.owner.dialog.phoneDigitViews.length) {
			Message msg = this.owner.dialog.timerHandler.obtainMessage(2, 0, 3);
			msg.obj = isForward;
			this.owner.dialog.timerHandler.sendMessage(msg);
			this.owner.dialog.phoneIndex -= 1;
		}
	}
}
