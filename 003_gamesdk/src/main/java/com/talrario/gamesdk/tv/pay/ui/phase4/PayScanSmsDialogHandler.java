/*
 * Handler on the given Looper that drives PayScanSmsDialog's digit entry, get-code countdowns and
 * QR payment state from messages. msg.what picks the action: digit input, deletion, back, the sms
 * and bind countdown ticks, the QR image result, or a pay timeout. For input and deletion,
 * msg.arg2 picks the field (0 for the verification code, 3 for the phone number), and bindMode
 * picks the bind or the sms set of views and strings. Each branch writes into the dialog's fields
 * directly and keeps the text views in step with the matching string.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayScanSmsDialogHandler extends Handler {
	final PayScanSmsDialog dialog;

	PayScanSmsDialogHandler(PayScanSmsDialog dialog, Looper looper) {
		super(looper);
		this.dialog = dialog;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		// The superclass dispatch runs first, so a posted Runnable or handleMessage still
		// executes. The switch below then runs for every message as well; posted runnables carry
		// what 0 and fall to default.
		super.dispatchMessage(msg);
		dialog.logDebug("=======msg.what=====" + msg.what + 
			"\n" + "=======msg.arg1=====" + msg.arg1 + 
			"\n" + "=======msg.arg2=====" + msg.arg2, true);
		TextView[] popupHint ;
		switch (msg.what) {
			// Digit entry, where arg1 is the digit. When the field is already full, the last digit
			// is overwritten instead of appended, so the string never grows past its limit.
			case 0x01:
					if (dialog.bindMode) {
					
						if (msg.arg2 == 0) {
							
							dialog.bindCodeErrorText.setVisibility(View.INVISIBLE); dialog.bindPhoneErrorText.setVisibility(View.INVISIBLE);
							int lenNum = dialog.bindCode.length();
							// Example with bindCodeLength 4: bindCode "123" plus digit 7 fills
							// view 3 and becomes "1237", with lenNum 4, so the pad closes and
							// confirm is enabled. A further 5 replaces view 3 to give "1235" and
							// closes the pad again.
							if (lenNum < dialog.bindCodeLength) {
								dialog.bindCodeViews[lenNum].setText(new StringBuilder("")
												.append(msg.arg1).toString());
								dialog.bindCode = new StringBuilder(
										dialog.bindCode).append(msg.arg1)
										.toString();
								lenNum++;
							} else {
								dialog.bindCodeViews[lenNum - 1].setText(new StringBuilder("")
												.append(msg.arg1).toString());
								dialog.bindCode = dialog.bindCode.substring(0,
										lenNum - 1);
								dialog.bindCode = new StringBuilder(
										dialog.bindCode).append(msg.arg1)
										.toString();
							}
							if (lenNum == dialog.bindCodeLength) {
								dialog.codePad.dismiss();
								dialog.enableConfirm("bind");
							} else {
								dialog.updateCursor(0, lenNum, View.VISIBLE, "bind");
							}
						} else if (msg.arg2 == 3) {
							int len = dialog.bindPhoneNumber.length();
							// Phone numbers are fixed at 11 digits here. At 11, focus jumps to the
							// get-code button and the phone pad closes.
							if (len < 11) {
								dialog.bindPhoneViews[len].setText(""
										+ msg.arg1);
								dialog.bindPhoneNumber = new StringBuilder(
										dialog.bindPhoneNumber).append(msg.arg1)
										.toString();
								len++;
							} else {
								dialog.bindPhoneViews[len - 1]
										.setText("" + msg.arg1);
								dialog.bindPhoneNumber = dialog.bindPhoneNumber
										.substring(0, len - 1);
								dialog.bindPhoneNumber = new StringBuilder(
										dialog.bindPhoneNumber).append(msg.arg1)
										.toString();
							}
							if (len == 11) {
								dialog.bindGetCodeButton.setFocusable(true);
								dialog.bindGetCodeButton
										.setFocusableInTouchMode(true);
								dialog.bindGetCodeButton.requestFocus();
								dialog.phonePad.dismiss();
							} else {
								// 0 is the value of View.VISIBLE, so this passes a visible cursor.
								dialog.updateCursor(3, len,
										0, "bind");
							}
						}
					} else if (msg.arg2 == 0) {
						// The sms path mirrors the bind path but uses smsCodeLength and the sms
						// views. Typing any digit first hides both sms error texts.
						dialog.smsCodeErrorText.setVisibility(View.INVISIBLE); dialog.phoneErrorText.setVisibility(View.INVISIBLE);
						int lenNum = dialog.smsCode.length();
						if (lenNum < dialog.smsCodeLength) {
							dialog.smsCodeViews[lenNum]
									.setText(new StringBuilder("")
											.append(msg.arg1).toString());
							dialog.smsCode = new StringBuilder(dialog.smsCode)
									.append(msg.arg1).toString();
							lenNum++;
						} else {
							dialog.smsCodeViews[lenNum - 1]
									.setText(new StringBuilder("")
											.append(msg.arg1).toString());
							dialog.smsCode = dialog.smsCode.substring(0,
									lenNum - 1);
							dialog.smsCode = new StringBuilder(dialog.smsCode)
									.append(msg.arg1).toString();
						}
						if (lenNum == dialog.smsCodeLength) {
							dialog.codePad.dismiss();
							dialog.enableConfirm("sms");
						} else {
							dialog.updateCursor(0, lenNum,
									 0, "sms");
						}
					} else if (msg.arg2 == 3) {
						int len = dialog.phoneNumber.length();
						if (len < 11) {
							dialog.phoneDigitViews[len].setText(""
									+ msg.arg1);
							dialog.phoneNumber = new StringBuilder(
									dialog.phoneNumber).append(msg.arg1)
									.toString();
							len++;
						} else {
							dialog.phoneDigitViews[len - 1]
									.setText("" + msg.arg1);
							dialog.phoneNumber = dialog.phoneNumber.substring(
									0, len - 1);
							dialog.phoneNumber = new StringBuilder(
									dialog.phoneNumber).append(msg.arg1)
									.toString();
						}
						if (len == 11) {
							
							dialog.smsGetCodeButton.setFocusable(true);
							dialog.smsGetCodeButton.setFocusableInTouchMode(true);
							dialog.smsGetCodeButton.requestFocus();
							dialog.phonePad.dismiss();
							
						} else {
							dialog.updateCursor(3, len,
									 0, "sms");
						}
					}
				break;
			// Deletion. msg.obj is unboxed to Boolean, so it must be a non-null Boolean: true
			// clears the whole field and false drops only the last digit.
			case 0x02:
					if (dialog.bindMode) {
						if (msg.arg2 == 0) {
						int lenNum = dialog.bindCode.length();
						// An empty code is left alone. num stays 0 after a clear-all and becomes
						// the remaining length after a single delete, so pad key 0 takes focus
						// only when the code ends up empty. For example, deleting one digit from
						// "12" leaves num 1 and no refocus.
						if (lenNum != 0) {
								int num = 0;
								if ((Boolean) msg.obj) {
									TextView[] popupSource = dialog.bindCodeViews;
									int j = popupSource.length;
									for (int i = 0; i < j; i++) {
										final TextView popupHints = popupSource[i];
										popupHints.setText("");
										popupHints.setSelected(false);
									}
									dialog.bindCode = "";
								} else {
									dialog.bindCodeViews[lenNum - 1].setText("");
									dialog.bindCode = dialog.bindCode.substring(0,lenNum - 1);
									num = lenNum - 1;
								}
								dialog.updateCursor(0,dialog.bindCode.length(),View.VISIBLE, "bind");
								if (num == 0)
									dialog.codePad.focusKey(0);
							}
						} else if (msg.arg2 == 3) {
							if ((Boolean) msg.obj) {
								popupHint = dialog.bindPhoneViews;
								for (TextView popupHints : popupHint) {
									popupHints.setText("");
								}
								dialog.bindPhoneNumber = "";
							} else {
								int phoneDigit = dialog.bindPhoneNumber.length();
								// Deleting from an empty phone number breaks out of the switch,
								// which skips the key-1 refocus and the cursor update below.
								if (phoneDigit == 0)
									break;
								dialog.bindPhoneNumber = dialog.bindPhoneNumber.substring(
										0, phoneDigit - 1);
								dialog.bindPhoneViews[phoneDigit - 1].setText("");
							}
							// Once the phone number is empty, by either path, pad key 1 takes
							// focus.
							if (dialog.bindPhoneNumber.equals("")) {
								dialog.phonePad.focusKey(1);
							}
							dialog.updateCursor(3,dialog.bindPhoneNumber.length(),View.VISIBLE, "bind");
						}
					}
					else if (msg.arg2 == 0) {
						int lenNum = dialog.smsCode.length();
						if (lenNum != 0) {
							int num = 0;
							if ((Boolean) msg.obj) {
								TextView[] popupSource = dialog.smsCodeViews;
								int j = popupSource.length;
								for (int i = 0; i < j; i++) {
									final TextView popupHints = popupSource[i];
									popupHints.setText("");
									popupHints.setSelected(false);
								}
								dialog.smsCode = "";
							} else {
								dialog.smsCodeViews[lenNum - 1].setText("");
								dialog.smsCode = dialog.smsCode.substring(0, lenNum - 1);
								num = lenNum - 1;
							}
							dialog.updateCursor(0,dialog.smsCode.length(),View.VISIBLE, "sms");
							if (num == 0)
								dialog.codePad.focusKey(0);
						}
					} else if (msg.arg2 == 3) {
						// Phone deletion for the sms field. Here a clear-all only empties the
						// views, while the code clear-all also deselects each view.
						if ((Boolean) msg.obj) {
							popupHint = dialog.phoneDigitViews;
							for (TextView popupHints : popupHint) {
								popupHints.setText("");
							}
							dialog.phoneNumber = "";
						} else {
							int phoneDigit = dialog.phoneNumber.length();
							if (phoneDigit == 0)
								break;
							dialog.phoneNumber = dialog.phoneNumber.substring(0,phoneDigit - 1);
							dialog.phoneDigitViews[phoneDigit - 1].setText("");
						}
						if (dialog.phoneNumber.equals("")) {
							dialog.phonePad.focusKey(1);
						}
						dialog.updateCursor(3,dialog.phoneNumber.length(),View.VISIBLE, "sms");
					}
				break;
			case 0x03:
				dialog.onBackPressed();
				break;
			// sms countdown tick: arg1 is the remaining count and arg2 the countdown kind. While
			// arg1 is positive, only kind 1 relabels the sms get-code button. At zero, kind 1
			// re-enables that button with a 60 label and drops its timer, and kind 2 ends the QR
			// payment wait.
			case 2485:
				
				PluginResourceHelper.hookContext(dialog.appContext);
				if (msg.arg1 > 0) {
					if (msg.arg2 == 1) {
						String label = String.format(
								dialog.appContext
										.getResources()
										.getString(
												R.string.dialog_pay_login_get_smscode_btn_time),
								msg.arg1 + "");
						dialog.smsGetCodeButton.setText(label);
					}
				} else {
					if (msg.arg2 == 1) {
						dialog.setGetCodeEnabled(true, "sms");
						String label = String.format(
								dialog.appContext
										.getResources()
										.getString(
												R.string.dialog_pay_login_get_smscode_btn_time),
								60 + "");
						dialog.smsGetCodeButton.setText(label);
						// The timer is cancelled and the field nulled, so no timer stays
						// referenced once the count reaches zero.
						if (dialog.smsCountdownTimer != null) {
							dialog.smsCountdownTimer.cancel();
							dialog.smsCountdownTimer = null;
						}
						dialog.smsPhoneLayout.setFocusable(true);
						
					} else if (msg.arg2 == 2) {
						// Flags that payment must start again, clears foreground and removes
						// pending pollRunnable callbacks from uiHandler, which stops polling. The
						// timeout notice shows only while payInProgress is set.
						dialog.needsPayStart = true;
						dialog.foreground = false;
						dialog.uiHandler.removeCallbacks(dialog.pollRunnable);
						if (dialog.payInProgress) {

							dialog.scanTimeoutText.setVisibility(View.VISIBLE);

						}
					}
				}
				PluginResourceHelper.restoreContext(dialog.appContext);
				break;
			// Bind countdown tick. It works like the kind-1 sms branch but for the bind button,
			// and at zero it also re-enables bindConfirmButton.
			case 2486:
				PluginResourceHelper.hookContext(dialog.appContext);
				if (msg.arg1 > 0) {
					String label = String.format(
							dialog.appContext.getResources().getString(
									R.string.dialog_pay_login_get_smscode_btn_time),
							msg.arg1 + "");
					dialog.bindGetCodeButton.setText(label);
				} else {
					dialog.setGetCodeEnabled(true, "bind");
					dialog.bindConfirmButton.setEnabled(true);
					String label = String.format(
							dialog.appContext.getResources().getString(
									R.string.dialog_pay_login_get_smscode_btn_time),
							60 + "");
					dialog.bindGetCodeButton.setText(label);
					if (dialog.bindCountdownTimer != null) {
						dialog.bindCountdownTimer.cancel();
						dialog.bindCountdownTimer = null;
					}
				}
				PluginResourceHelper.restoreContext(dialog.appContext);
				break;
			// QR image failed: payment is flagged to start again and the scan-failed notice is
			// shown.
			case 0x111:
				GameLog.logDebug(dialog,"twocodefailed", BillingSDK.DEBUG);
				dialog.needsPayStart = true;
				dialog.scanFailedText.setVisibility(View.VISIBLE);
				break;
			// QR image ready: msg.obj must be the Bitmap to display, and polling is scheduled only
			// after the image is set.
			case 0x11:
				GameLog.logDebug(dialog,"twocodesuccess", BillingSDK.DEBUG);
				dialog.qrImage.setImageBitmap((Bitmap) msg.obj);
				dialog.needsPayStart = false;
				dialog.schedulePoll();
				break;
				// Pay timeout. It has the same effect as the kind-2 countdown expiry and also sets
				// initialShow to true, which makes CloseClickListener skip stopPolling.
				case 2487:
					PluginResourceHelper.hookContext(dialog.appContext);
					dialog.initialShow = true;
					dialog.needsPayStart = true;
					dialog.foreground = false;
					dialog.uiHandler.removeCallbacks(dialog.pollRunnable);
					if (dialog.payInProgress) {
						dialog.scanTimeoutText.setVisibility(View.VISIBLE);
					}
					PluginResourceHelper.restoreContext(dialog.appContext);
					break;
			default:
				break;
		}

	}
}
