/*
 * Forwards nine-pad events for the phone number in the verification dialog to its uiHandler, with
 * 3 in arg2 on every message.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.CursorListener;

final class PayVCodeKeyboardCallback implements CursorListener {
	final PayVCodeInputClickListener parent;
	
	PayVCodeKeyboardCallback(PayVCodeInputClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onDigitSelected(int digit) {
		this.parent.dialog.uiHandler.sendMessage(this.parent.dialog.uiHandler.
				obtainMessage(1,digit,3));
	}
	
	@Override
	public final void onCancel() {
		this.parent.dialog.uiHandler.sendMessage(this.parent.dialog.uiHandler.
				obtainMessage(3, 0, 3));
	}
	
	
	@Override
	public final void onDelete(boolean isForward) {
		// The keyboard refreshes on every delete, but the delete message is sent only while
		// phoneLength is above 1; obj carries the direction flag.
		this.parent.dialog.refreshKeyBoard();
		if (this.parent.dialog.phoneLength > 1) {
			Message msg = this.parent.dialog.uiHandler.obtainMessage(2, 0, 3);
			msg.obj = isForward;
			this.parent.dialog.uiHandler.sendMessage(msg);
		}
	}
}
