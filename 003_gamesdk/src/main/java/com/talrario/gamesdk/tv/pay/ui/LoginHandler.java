package com.talrario.gamesdk.tv.pay.ui;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.UserSessionGuard;

/**
 * Applies keypad events to the login dialog's digit boxes on the given looper. arg2 selects the
 * target: 0 for the code boxes, 3 for the phone boxes.
 */
final class LoginHandler extends Handler {

	final PayLoginDialog loginDialog;

	LoginHandler(PayLoginDialog dialog, Looper looper) {
		super(looper);
		this.loginDialog = dialog;
	}

	public void dispatchMessage(Message message) {
		switch (message.what) {
		case 999:
			loginDialog.sendSmsCode();
			break;

		// Digit entry, where arg1 is the digit. The sender has already advanced the index, so the
		// digit goes into box index - 1.
		case 1:
			if (message.arg2 == 0) {
				if (loginDialog.codePad == null || !loginDialog.codePad.isActive())
					break;
				TextView textview2 = loginDialog.codeDigits[loginDialog.codeIndex - 1];
				int k = message.arg1;
				textview2.setText((new StringBuilder(String.valueOf(k))).toString());
				for (int j = 0; j < loginDialog.codeDigits.length; j++)
					loginDialog.codeDigits[j].setSelected(false);

				if (loginDialog.codeIndex >= 0 && loginDialog.codeIndex < loginDialog.codeDigits.length)
					loginDialog.codeDigits[loginDialog.codeIndex].setSelected(true);
				// All code boxes are filled. Focus moves to the login button and the pad closes;
				// otherwise the pad follows the next box.
				if (loginDialog.codeIndex == loginDialog.codeDigits.length) {
					loginDialog.loginButton.setFocusable(true);
					loginDialog.loginButton.setFocusableInTouchMode(true);
					loginDialog.loginButton.requestFocus();
					loginDialog.loginButton.requestFocusFromTouch();
					loginDialog.codePad.close();
					loginDialog.onInputComplete(message.arg2);
				} else {
					loginDialog.codePad.moveTo(loginDialog.codeDigits[loginDialog.codeIndex]);
				}
				break;
			} else {
				// Only arg2 3 reaches the phone boxes; any other value is ignored.
				if (message.arg2 != 3 || loginDialog.phonePad == null || !loginDialog.phonePad.isActive())
					break;
				TextView textview = loginDialog.phoneDigits[loginDialog.phoneIndex - 1];
				int i = message.arg1;
				textview.setText((new StringBuilder(String.valueOf(i))).toString());
				if (loginDialog.phoneIndex == loginDialog.phoneDigits.length) {
					loginDialog.smsCodeButton.setFocusable(true);
					loginDialog.smsCodeButton.setFocusableInTouchMode(true);
					loginDialog.smsCodeButton.requestFocus();
					loginDialog.smsCodeButton.requestFocusFromTouch();
					loginDialog.phonePad.close();
					loginDialog.onInputComplete(message.arg2);
				} else {
					loginDialog.phonePad.moveTo(loginDialog.phoneDigits[loginDialog.phoneIndex]);
				}
			}
			break;

		// Delete: obj true clears every box and rewinds the index to 0. False clears only the box
		// at the current index, which the sender has already stepped back.
		case 2:
			if (message.arg2 == 0) {
				if (((Boolean) message.obj).booleanValue()) {
					TextView atextview1[] = loginDialog.codeDigits;
					int k1 = atextview1.length;
					for (int j1 = 0; j1 < k1; j1++) {
						TextView textview3 = atextview1[j1];
						textview3.setText("");
						textview3.setSelected(false);
					}

					loginDialog.codeIndex = 0;
				} else {
					loginDialog.codeDigits[loginDialog.codeIndex].setText("");
					for (int i1 = 0; i1 < loginDialog.codeDigits.length; i1++)
						loginDialog.codeDigits[i1].setSelected(false);

				}
				if (loginDialog.codeIndex >= 0 && loginDialog.codeIndex < loginDialog.codeDigits.length) {
					loginDialog.codeDigits[loginDialog.codeIndex].setSelected(true);
					loginDialog.codePad.moveTo(loginDialog.codeDigits[loginDialog.codeIndex]);
				}
				// Back at the first box, the pad keys are switched with updateKeys(5).
				if (loginDialog.codeIndex == 0)
					loginDialog.codePad.updateKeys(5);
				break;
			} else {
				if (message.arg2 != 3)
					break;
				if (((Boolean) message.obj).booleanValue()) {
					TextView atextview[] = loginDialog.phoneDigits;
					int l1 = atextview.length;
					for (int l = 0; l < l1; l++) {
						TextView textview = atextview[l];
						textview.setText("");
					}

					loginDialog.phoneIndex = 0;
				} else {
					loginDialog.phoneDigits[loginDialog.phoneIndex].setText("");
				}
				loginDialog.phonePad.moveTo(loginDialog.phoneDigits[loginDialog.phoneIndex]);
				if (loginDialog.phoneIndex == 0)
					loginDialog.phonePad.updateKeys(5);
				break;
			}

		case 3:
			loginDialog.onBackPressed();
			break;

		// Countdown tick, where arg1 is the seconds left. At 0 or below, the SMS button is
		// re-enabled, its label restored and the timer cancelled.
		case 2485:
			UserSessionGuard.begin(loginDialog.dialogContext);
			Resources resources = loginDialog.dialogContext.getResources();
			String str1 = String.format(resources.getString(R.string.dialog_pay_login_get_smscode_btn_time), new Object[] { String.valueOf(message.arg1) });
			loginDialog.smsCodeButton.setText(str1);
			if (message.arg1 <= 0) {
				loginDialog.setSmsButtonEnabled(true);
				loginDialog.smsCodeButton.setText(resources.getString(R.string.dialog_pay_login_get_smscode_btn));
				if (loginDialog.countdownTimer != null)
					loginDialog.countdownTimer.cancel();
			}
			UserSessionGuard.end(loginDialog.dialogContext);
			break;

		// Re-posts itself every 1000 ms until tab 1 is current and the dialog is showing, then
		// focuses the input.
		case 100:
			if (loginDialog.tabHost.getCurrentTab() == 1 && loginDialog.isShowing()) {
				loginDialog.focusInput(5);
			} else {
				Handler handler = loginDialog.handler;
				handler.sendEmptyMessageDelayed(100, 1000L);
			}
			break;

		default:
			break;
		}
		// Input, delete and back messages all end with a refresh of the input views.
		if (message.what == 1 || message.what == 2 || message.what == 3)
			loginDialog.updateInputViews();
	}

};
