package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.CursorListener;

/**
 * Turns keypad input into handler messages: 1 carries a digit in arg1, 2 deletes one digit, 3
 * confirms.
 */
final class KeypadCallback implements CursorListener {
	final VerifyCodeClickListener parent;

	KeypadCallback(final VerifyCodeClickListener listener) {
		parent = listener;
	}

	@Override
	public final void onDigitSelected(final int digit) {
		// A digit is accepted only while a box is free. smsCodeLength then moves to the next box.
		if (parent.dialog.smsCodeLength >= 0
				&& parent.dialog.smsCodeLength < parent.dialog.smsCodeViews.length) {
			parent.dialog.handler
					.sendMessage(parent.dialog.handler.obtainMessage(
							1, digit, 0));
			parent.dialog.smsCodeLength++;
		}
		if (parent.dialog.smsCodeLength == 6) {
			if (!parent.dialog.smsCodeViews[5].getText().toString().equals("")) {
				parent.dialog.handler
						.sendMessage(parent.dialog.handler.obtainMessage(
								1, digit, 0));
			}
		}
	}

	@Override
	public final void onDelete(final boolean clearAll) {
		// Deleting needs at least one filled box. obj carries the clearAll flag.
		if (parent.dialog.smsCodeLength > 0
				&& parent.dialog.smsCodeLength <= parent.dialog.smsCodeViews.length) {
			final Message mesg = parent.dialog.handler.obtainMessage(
					2, 0, 0);
			mesg.obj = clearAll;
			parent.dialog.handler.sendMessage(mesg);
			parent.dialog.smsCodeLength--;
		}
	}

	@Override
	public final void onCancel() {
		parent.dialog.handler.sendMessage(parent.dialog.handler.obtainMessage(
				3, 0, 0));
	}
}
