/*
 * Forwards nine-pad events for the SMS code to the verification dialog's uiHandler, sending 0 in
 * arg2 where the phone-number callback sends 3.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.CursorListener;

final class PayVCodeGetCallback implements CursorListener {
	final PayVCodeGetButtonClickListener parent;
	
	PayVCodeGetCallback(PayVCodeGetButtonClickListener buttonListener) {
		this.parent = buttonListener;
	}
	
	@Override
	public final void onDigitSelected(int digit) {
		this.parent.dialog.uiHandler.sendMessage(this.parent.dialog.uiHandler.
				obtainMessage(1, digit, 0));
	}
	
	@Override
	public final void onCancel() {
		this.parent.dialog.uiHandler.sendMessage(this.parent.dialog.uiHandler.obtainMessage(3, 0, 0));
	}

	@Override
	public final void onDelete(boolean isForward) {
		// Deletion is forwarded only while smsCodeLength is above 1, so at 1 nothing is sent; obj
		// carries the direction flag.
		if (this.parent.dialog.smsCodeLength > 1) {
			Message msg = this.parent.dialog.uiHandler.obtainMessage(2, 0, 0);
			msg.obj = isForward;
			this.parent.dialog.uiHandler.sendMessage(msg);
		}
	}
}
