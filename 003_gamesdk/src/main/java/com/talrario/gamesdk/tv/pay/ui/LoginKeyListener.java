/*
 * Lets the remote's number keys 0 to 9 type into the login dialog. On key-down, each digit first
 * clicks the view, then goes to whichever nine-pad is showing: the phone pad first, and the code
 * pad only if the phone pad is null or hidden. Every path returns false, so the event is never
 * consumed and the view's default key handling still runs.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.KeyEvent;
import android.view.View;

final class LoginKeyListener implements View.OnKeyListener {

	final PayLoginDialog loginDialog;

	LoginKeyListener(PayLoginDialog dialog) {
		this.loginDialog = dialog;
	}

	public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		// Only ACTION_DOWN is handled, so the matching ACTION_UP types nothing.
		if (keyEvent.getAction() == KeyEvent.ACTION_DOWN)
			switch (keyCode) {
			// Keys other than the digits are left untouched.
			default:
				return false;
			case KeyEvent.KEYCODE_0:
				// The click runs first, so any click listener on the view acts before the pad
				// checks below read the pad state.
				view.performClick();
				// With both pads null or hidden, the digit is dropped after the click.
				if (loginDialog.phonePad != null && loginDialog.phonePad.isShowing())
					loginDialog.phonePad.handleDigit(0);
				else if (loginDialog.codePad != null && loginDialog.codePad.isShowing())
					loginDialog.codePad.handleDigit(0);
				return false;
			// Keys 1 to 9 repeat the key-0 steps, each passing its own digit.
			case KeyEvent.KEYCODE_1:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isShowing())
					loginDialog.phonePad.handleDigit(1);
				else if (loginDialog.codePad != null && loginDialog.codePad.isShowing())
					loginDialog.codePad.handleDigit(1);
				return false;
			case KeyEvent.KEYCODE_2:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isShowing())
					loginDialog.phonePad.handleDigit(2);
				else if (loginDialog.codePad != null && loginDialog.codePad.isShowing())
					loginDialog.codePad.handleDigit(2);
				return false;
			case KeyEvent.KEYCODE_3:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isShowing())
					loginDialog.phonePad.handleDigit(3);
				else if (loginDialog.codePad != null && loginDialog.codePad.isShowing())
					loginDialog.codePad.handleDigit(3);
				return false;
			case KeyEvent.KEYCODE_4:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isShowing())
					loginDialog.phonePad.handleDigit(4);
				else if (loginDialog.codePad != null && loginDialog.codePad.isShowing())
					loginDialog.codePad.handleDigit(4);
				return false;
			case KeyEvent.KEYCODE_5:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isShowing())
					loginDialog.phonePad.handleDigit(5);
				else if (loginDialog.codePad != null && loginDialog.codePad.isShowing())
					loginDialog.codePad.handleDigit(5);
				return false;
			case KeyEvent.KEYCODE_6:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isShowing())
					loginDialog.phonePad.handleDigit(6);
				else if (loginDialog.codePad != null && loginDialog.codePad.isShowing())
					loginDialog.codePad.handleDigit(6);
				return false;
			case KeyEvent.KEYCODE_7:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isShowing())
					loginDialog.phonePad.handleDigit(7);
				else if (loginDialog.codePad != null && loginDialog.codePad.isShowing())
					loginDialog.codePad.handleDigit(7);
				return false;
			case KeyEvent.KEYCODE_8:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isShowing())
					loginDialog.phonePad.handleDigit(8);
				else if (loginDialog.codePad != null && loginDialog.codePad.isShowing())
					loginDialog.codePad.handleDigit(8);
				return false;
			case KeyEvent.KEYCODE_9:
				view.performClick();
				if (loginDialog.phonePad != null && loginDialog.phonePad.isShowing())
					loginDialog.phonePad.handleDigit(9);
				else if (loginDialog.codePad != null && loginDialog.codePad.isShowing())
					loginDialog.codePad.handleDigit(9);
				// Key 9, like the others, returns false so default handling still sees the key.
				return false;
			}
		// Key-up and other actions end here, also unconsumed.
		return false;
	}
};
