package com.talrario.gamesdk.tv.pay.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * Maps the hardware number keys to the active keypad. Only ACTION_DOWN (0) is handled. KeyEvent
 * codes 7 to 16 are KEYCODE_0 to KEYCODE_9, giving digits 0 to 9.
 */
final class LoginKeyListener implements View.OnKeyListener {

	final PayLoginDialog loginDialog;

	LoginKeyListener(PayLoginDialog dialog) {
		this.loginDialog = dialog;
	}

	public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		if (keyEvent.getAction() == 0)
			switch (keyCode) {
			default:
				return false;
			// Each case clicks the focused view first, then feeds the digit. The phone pad wins
			// when both pads are active, and nothing is fed if neither is.
			case 7:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isActive())
					loginDialog.phonePad.inputDigit(0);
				else if (loginDialog.codePad != null && loginDialog.codePad.isActive())
					loginDialog.codePad.inputDigit(0);
				// False leaves the event unconsumed, so default key handling still runs.
				return false;
			case 8:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isActive())
					loginDialog.phonePad.inputDigit(1);
				else if (loginDialog.codePad != null && loginDialog.codePad.isActive())
					loginDialog.codePad.inputDigit(1);
				return false;
			case 9:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isActive())
					loginDialog.phonePad.inputDigit(2);
				else if (loginDialog.codePad != null && loginDialog.codePad.isActive())
					loginDialog.codePad.inputDigit(2);
				return false;
			case 10:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isActive())
					loginDialog.phonePad.inputDigit(3);
				else if (loginDialog.codePad != null && loginDialog.codePad.isActive())
					loginDialog.codePad.inputDigit(3);
				return false;
			case 11:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isActive())
					loginDialog.phonePad.inputDigit(4);
				else if (loginDialog.codePad != null && loginDialog.codePad.isActive())
					loginDialog.codePad.inputDigit(4);
				return false;
			case 12:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isActive())
					loginDialog.phonePad.inputDigit(5);
				else if (loginDialog.codePad != null && loginDialog.codePad.isActive())
					loginDialog.codePad.inputDigit(5);
				return false;
			case 13:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isActive())
					loginDialog.phonePad.inputDigit(6);
				else if (loginDialog.codePad != null && loginDialog.codePad.isActive())
					loginDialog.codePad.inputDigit(6);
				return false;
			case 14:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isActive())
					loginDialog.phonePad.inputDigit(7);
				else if (loginDialog.codePad != null && loginDialog.codePad.isActive())
					loginDialog.codePad.inputDigit(7);
				return false;
			case 15:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isActive())
					loginDialog.phonePad.inputDigit(8);
				else if (loginDialog.codePad != null && loginDialog.codePad.isActive())
					loginDialog.codePad.inputDigit(8);
				return false;
			case 16:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isActive())
					loginDialog.phonePad.inputDigit(9);
				else if (loginDialog.codePad != null && loginDialog.codePad.isActive())
					loginDialog.codePad.inputDigit(9);
				return false;
			}
		// Key-up events and every other key code fall through here and are never consumed.
		return false;
	}
};
