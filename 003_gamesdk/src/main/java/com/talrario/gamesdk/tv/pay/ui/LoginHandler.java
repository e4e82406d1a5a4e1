/*
 * Applies the login dialog's UI updates on the given looper, keyed by message.what. What 1 writes
 * a typed digit, 2 deletes, 3 goes back, 999 refreshes the QR code, 2485 updates the SMS-button
 * countdown and 100 retries focusing the input. For what 1 and 2, arg2 picks the field: 0 means
 * the SMS-code boxes, 3 the phone-number boxes, and any other value is ignored. The length
 * counters are read as already changed by whoever posted the message.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class LoginHandler extends Handler {

	final PayLoginDialog loginDialog;

	LoginHandler(PayLoginDialog dialog, Looper looper) {
		super(looper);
		this.loginDialog = dialog;
	}

	public void dispatchMessage(Message message) {
		switch (message.what) {
		case 999:
			loginDialog.refreshQrCode();
			break;

		case 1:
			if (message.arg2 == 0) {
				if (loginDialog.codePad == null || !loginDialog.codePad.isShowing())
					break;
				// smsCodeLength already counts the new digit, so the digit goes into box
				// smsCodeLength - 1. For example, the second digit goes into box 1.
				TextView codeView = loginDialog.smsCodeViews[loginDialog.smsCodeLength - 1];
				codeView.setText((new StringBuilder(String.valueOf(message.arg1))).toString());
				for (int j = 0; j < loginDialog.smsCodeViews.length; j++)
					loginDialog.smsCodeViews[j].setSelected(false);

				// Selection moves to the next empty box, and stays cleared once every box is
				// filled.
				if (loginDialog.smsCodeLength >= 0 && loginDialog.smsCodeLength < loginDialog.smsCodeViews.length)
					loginDialog.smsCodeViews[loginDialog.smsCodeLength].setSelected(true);
				// With every code box filled, focus jumps to the login button, the pad hides, and
				// collectInput receives arg2 0 to gather the code.
				if (loginDialog.smsCodeLength == loginDialog.smsCodeViews.length) {
					loginDialog.loginButton.setFocusable(true);
					loginDialog.loginButton.setFocusableInTouchMode(true);
					loginDialog.loginButton.requestFocus();
					loginDialog.loginButton.requestFocusFromTouch();
					loginDialog.codePad.hide();
					PayLoginDialog.collectInput(loginDialog, message.arg2);
				} else {
					// Otherwise the pad re-anchors beside the next empty box.
					loginDialog.codePad.updateAnchorPosition(loginDialog.smsCodeViews[loginDialog.smsCodeLength]);
				}
				break;
			} else {
				// Phone branch: it needs arg2 3 and a showing pad, and unlike the code branch it
				// leaves box selection as it is.
				if (message.arg2 != 3 || loginDialog.phonePad == null || !loginDialog.phonePad.isShowing())
					break;
				TextView phoneView = loginDialog.phoneDigitViews[loginDialog.phoneNumberLength - 1];
				phoneView.setText((new StringBuilder(String.valueOf(message.arg1))).toString());
				// A complete number moves focus to the get-SMS button, hides the pad and hands the
				// input over with arg2 3.
				if (loginDialog.phoneNumberLength == loginDialog.phoneDigitViews.length) {
					loginDialog.getSmsButton.setFocusable(true);
					loginDialog.getSmsButton.setFocusableInTouchMode(true);
					loginDialog.getSmsButton.requestFocus();
					loginDialog.getSmsButton.requestFocusFromTouch();
					loginDialog.phonePad.hide();
					PayLoginDialog.collectInput(loginDialog, message.arg2);
				} else {
					loginDialog.phonePad.updateAnchorPosition(loginDialog.phoneDigitViews[loginDialog.phoneNumberLength]);
				}
			}
			break;

		case 2:
			if (message.arg2 == 0) {
				// obj carries the clearAll flag from the delete callback. True blanks and
				// deselects every box and resets the count to 0.
				if (((Boolean) message.obj).booleanValue()) {
					TextView codeViews[] = loginDialog.smsCodeViews;
					int count = codeViews.length;
					for (int i = 0; i < count; i++) {
						TextView codeView = codeViews[i];
						codeView.setText("");
						codeView.setSelected(false);
					}

					loginDialog.smsCodeLength = 0;
				} else {
					// A single delete blanks box smsCodeLength, because the count is read as
					// already lowered to the box just vacated.
					loginDialog.smsCodeViews[loginDialog.smsCodeLength].setText("");
					for (int i = 0; i < loginDialog.smsCodeViews.length; i++)
						loginDialog.smsCodeViews[i].setSelected(false);

				}
				if (loginDialog.smsCodeLength >= 0 && loginDialog.smsCodeLength < loginDialog.smsCodeViews.length) {
					loginDialog.smsCodeViews[loginDialog.smsCodeLength].setSelected(true);
					loginDialog.codePad.updateAnchorPosition(loginDialog.smsCodeViews[loginDialog.smsCodeLength]);
				}
				// Back at the first box, the pad focuses key 5 again.
				if (loginDialog.smsCodeLength == 0)
					loginDialog.codePad.focusDigit(5);
				break;
			} else {
				if (message.arg2 != 3)
					break;
				if (((Boolean) message.obj).booleanValue()) {
					TextView phoneViews[] = loginDialog.phoneDigitViews;
					int count = phoneViews.length;
					for (int i = 0; i < count; i++) {
						phoneViews[i].setText("");
					}

					loginDialog.phoneNumberLength = 0;
				} else {
					loginDialog.phoneDigitViews[loginDialog.phoneNumberLength].setText("");
				}
				// The pad re-anchors at the vacated box so the next digit fills it. At the first
				// box, key 5 gets focus again.
				loginDialog.phonePad.updateAnchorPosition(loginDialog.phoneDigitViews[loginDialog.phoneNumberLength]);
				if (loginDialog.phoneNumberLength == 0)
					loginDialog.phonePad.focusDigit(5);
				break;
			}

		case 3:
			// A cancel from the pad is treated as the back key.
			loginDialog.onBackPressed();
			break;

		case 2485:
			// The strings are read with the plugin context hooked, and it is restored at the end
			// of the case. arg1 is the number shown, so 12 fills the label with 12. At 0 or below,
			// the button is enabled again, shows its plain label, and the login timer is cancelled
			// if one exists.
			PluginResourceHelper.hookContext(loginDialog.context);
			Resources resources = loginDialog.context.getResources();
			String countdownLabel = String.format(resources.getString(R.string.dialog_pay_login_get_smscode_btn_time), String.valueOf(message.arg1));
			loginDialog.getSmsButton.setText(countdownLabel);
			if (message.arg1 <= 0) {
				loginDialog.setSmsButtonEnabled(true);
				loginDialog.getSmsButton.setText(resources.getString(R.string.dialog_pay_login_get_smscode_btn));
				if (loginDialog.loginTimer != null)
					loginDialog.loginTimer.cancel();
			}
			PluginResourceHelper.restoreContext(loginDialog.context);
			break;

		case 100:
			// Focus goes to the input only when tab 1 is current and the dialog is showing.
			// Otherwise the same message is reposted after 1000 ms, polling once a second until
			// both hold.
			if (loginDialog.tabHost.getCurrentTab() == 1 && loginDialog.isShowing()) {
				loginDialog.focusInput(5);
			} else {
				loginDialog.handler.sendEmptyMessageDelayed(100, 1000L);
			}
			break;

		default:
			break;
		}
		// Sits after the switch so each digit, delete or back message ends with the highlight
		// redrawn.
		if (message.what == 1 || message.what == 2 || message.what == 3)
			loginDialog.highlightCurrentDigit();
	}

};
