/*
 * Key handler for the keypad dialog. Back while showing calls the listener's cancel and consumes
 * the event. Every other key returns false, so the dialog still handles it normally. On key down
 * while showing, digits 0 to 9 go to the listener and move focus to the matching key. A shared
 * flag that ClickResetTask reopens after 100 ms gates this.
 */
package com.talrario.gamesdk.tv.pay.ui.keypad;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.talrario.gamesdk.common.GameLog;

final class KeypadKeyListener implements DialogInterface.OnKeyListener {
	KeypadKeyListener(NumberKeypad owner, KeypadListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		boolean retval = true;
		// The action is not checked for back, so both its down and up events call cancel.
		if (owner.dialog.isShowing() && (keyCode == KeyEvent.KEYCODE_BACK)) {
			listener.cancel();
		} else {
			if (owner.dialog.isShowing() && event.getAction() == KeyEvent.ACTION_DOWN) {
				if (NumberKeypad.clickReady) {
					// Debounce: ignore further key presses for 100 ms
					NumberKeypad.clickReady = false;
					owner.handler.postDelayed(new ClickResetTask(this), 100L);
					
					switch (keyCode) {
					case KeyEvent.KEYCODE_0:
						listener.pressDigit(0);
						owner.focusKey(0);
						break;
					case KeyEvent.KEYCODE_1:
						listener.pressDigit(1);
						owner.focusKey(1);
						break;
					case KeyEvent.KEYCODE_2:
						listener.pressDigit(2);
						owner.focusKey(2);
						break;
					case KeyEvent.KEYCODE_3:
						listener.pressDigit(3);
						owner.focusKey(3);
						break;
					case KeyEvent.KEYCODE_4:
						listener.pressDigit(4);
						owner.focusKey(4);
						break;
					case KeyEvent.KEYCODE_5:
						listener.pressDigit(5);
						owner.focusKey(5);
						break;
					case KeyEvent.KEYCODE_6:
						listener.pressDigit(6);
						owner.focusKey(6);
						break;
					case KeyEvent.KEYCODE_7:
						listener.pressDigit(7);
						owner.focusKey(7);
						break;
					case KeyEvent.KEYCODE_8:
						listener.pressDigit(8);
						owner.focusKey(8);
						break;
					case KeyEvent.KEYCODE_9:
						listener.pressDigit(9);
						owner.focusKey(9);
						break;
					// Non-digit keys only log, yet they still close the 100 ms window for the next
					// key.
					default:
						GameLog.log(this, "no keyCode", true, 2);
						break;
					}
				}
			}
			retval = false;
		}
		return retval;
	}

	private final KeypadListener listener;
	final NumberKeypad owner;

}
