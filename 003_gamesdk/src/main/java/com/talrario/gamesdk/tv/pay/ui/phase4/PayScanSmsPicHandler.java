/*
 * Runs on the given looper and turns messages from the keypad, QR, result-query and timer code
 * into view and state changes on the owning PayScanSmsPicDialog. Key messages carry the digit in
 * arg1 and the target box in arg2 (0 for the code box, 3 for the number box), and scanWaiting
 * decides whether bind or SMS-pay fields are edited. Digits live in a String and in a parallel
 * array of TextViews, one per position, so each edit updates both at the same index. Countdown
 * messages carry the seconds left in arg1, and zero or less ends the countdown.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * UI Handler of {@link PayScanSmsPicDialog}: digit input and deletion, the back
 * key, the QR code image and its failure, scan state and countdown updates.
 */
final class PayScanSmsPicHandler extends Handler {

    /**
     * Dialog whose views and input state every case reads and writes.
     */
    final PayScanSmsPicDialog dialog;

    /**
     * View calls in every case require this looper to be the thread that owns the dialog's views.
     */
    PayScanSmsPicHandler(PayScanSmsPicDialog owner, Looper looper) {
        super(looper);
        dialog = owner;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // The super call runs posted Runnables such as scanRetryTask before the switch; those
        // messages have what 0 and fall through to default.
        super.dispatchMessage(msg);
        dialog.logDebug("=======msg.what=====" + msg.what
                + "\n" + "=======msg.arg1=====" + msg.arg1
                + "\n" + "=======msg.arg2=====" + msg.arg2, true);

        switch (msg.what) {
            // ---- Key input handling ----
            case 1: {
                // In bind mode both the code box and the number box accept digits; in SMS-pay mode
                // only the number box does, and any other arg2 value is ignored.
                if (dialog.scanWaiting) {
                    // Bind-phone-number input
                    if (msg.arg2 == 0) {
                        // Verification-code box
                        dialog.codeErrorView.setVisibility(View.INVISIBLE); dialog.numberErrorBindView.setVisibility(View.INVISIBLE);
                        final int len = dialog.smsCode.length();
                        int resultLen;
                        // Below codeLength the digit is appended at index len; when the box is
                        // full the last digit is overwritten, so the length never exceeds
                        // codeLength. For example, with codeLength 6 and "12345", digit 9 gives
                        // "123459" and a resultLen of 6.
                        if (len < dialog.codeLength) {
                            dialog.bindCodeViews[len].setText(
                                    new StringBuilder().append(msg.arg1).toString());
                            dialog.smsCode = dialog.smsCode + msg.arg1;
                            resultLen = len + 1;
                        } else {
                            dialog.bindCodeViews[len - 1].setText(
                                    new StringBuilder().append(msg.arg1).toString());
                            dialog.smsCode = dialog.smsCode.substring(0, len - 1);
                            dialog.smsCode = dialog.smsCode + msg.arg1;
                            resultLen = len;
                        }
                        // A full code closes the bind tip popup and enables confirm; otherwise the
                        // cursor moves to the next slot.
                        if (resultLen == dialog.codeLength) {
                            dialog.bindTipPopup.dismiss();
                            dialog.enableConfirm();
                        } else {
                            dialog.updateCursor(0, resultLen, View.VISIBLE, "bind");
                        }
                    } else if (msg.arg2 == 3) {
                        // Mobile-number box
                        final int len = dialog.bindNumber.length();
                        int resultLen;
                        // Numbers are capped at 11 digits, so bindNumberViews needs indexes 0 to
                        // 10; at 11 a new digit replaces the last one, e.g. "13800000000" plus 5
                        // gives "13800000005".
                        if (len < 11) {
                            dialog.bindNumberViews[len].setText(
                                    new StringBuilder().append(msg.arg1).toString());
                            dialog.bindNumber = dialog.bindNumber + msg.arg1;
                            resultLen = len + 1;
                        } else {
                            dialog.bindNumberViews[len - 1].setText(
                                    new StringBuilder().append(msg.arg1).toString());
                            dialog.bindNumber = dialog.bindNumber.substring(0, len - 1);
                            dialog.bindNumber = dialog.bindNumber + msg.arg1;
                            resultLen = len;
                        }
                        // A complete number makes the get-code button focusable, moves focus to it
                        // and closes the SMS tip popup.
                        if (resultLen == 11) {
                            dialog.bindGetCodeButton.setFocusable(true);
                            dialog.bindGetCodeButton.setFocusableInTouchMode(true);
                            dialog.bindGetCodeButton.requestFocus();
                            dialog.smsTipPopup.dismiss();
                        } else {
                            dialog.updateCursor(3, resultLen, View.VISIBLE, "bind");
                        }
                    }
                } else {
                    // SMS-pay number input
                    if (msg.arg2 == 3) {
                        final int len = dialog.smsNumber.length();
                        int resultLen;
                        // Same cap-and-replace rule as the bind number, applied to smsNumber and
                        // smsNumberViews.
                        if (len < 11) {
                            dialog.smsNumberViews[len].setText(
                                    new StringBuilder().append(msg.arg1).toString());
                            dialog.smsNumber = dialog.smsNumber + msg.arg1;
                            resultLen = len + 1;
                        } else {
                            dialog.smsNumberViews[len - 1].setText(
                                    new StringBuilder().append(msg.arg1).toString());
                            dialog.smsNumber = dialog.smsNumber.substring(0, len - 1);
                            dialog.smsNumber = dialog.smsNumber + msg.arg1;
                            resultLen = len;
                        }
                        // A complete SMS number also cancels the running countdown before focus
                        // moves to the get-code button.
                        if (resultLen == 11) {
                            dialog.cancelCountdown();
                            dialog.smsGetCodeButton.requestFocus();
                            dialog.smsTipPopup.dismiss();
                        } else {
                            dialog.updateCursor(3, resultLen, View.VISIBLE, "sms");
                        }
                    }
                }
                break;
            }

            // Deletion: msg.obj must be a non-null Boolean holding clearAll. True empties the
            // whole box, false removes only the last digit, and both the String and its TextViews
            // are changed together.
            case 2: {
                if (dialog.scanWaiting) {
                    // Bind mode
                    if (msg.arg2 == 0) {
                        final int len = dialog.smsCode.length();
                        // An empty code box ignores deletes entirely, including the cursor update.
                        if (len != 0) {
                            boolean clearAll = (Boolean) msg.obj;
                            int remaining;
                            if (clearAll) {
                                for (TextView tv : dialog.bindCodeViews) {
                                    tv.setText("");
                                    tv.setSelected(false);
                                }
                                dialog.smsCode = "";
                                remaining = 0;
                            } else {
                                dialog.bindCodeViews[len - 1].setText("");
                                dialog.smsCode = dialog.smsCode.substring(0, len - 1);
                                remaining = len - 1;
                            }
                            dialog.updateCursor(0, dialog.smsCode.length(), View.VISIBLE, "bind");
                            // Once the code box is empty, focusKey(0) is called on the bind tip
                            // popup.
                            if (remaining == 0) {
                                dialog.bindTipPopup.focusKey(0);
                            }
                        }
                    } else if (msg.arg2 == 3) {
                        boolean clearAll = (Boolean) msg.obj;
                        if (clearAll) {
                            for (TextView tv : dialog.bindNumberViews) {
                                tv.setText("");
                            }
                            dialog.bindNumber = "";
                        } else {
                            final int len = dialog.bindNumber.length();
                            // This break leaves the whole switch, so deleting from an empty number
                            // neither moves the cursor nor refocuses the popup.
                            if (len == 0) break;
                            dialog.bindNumber = dialog.bindNumber.substring(0, len - 1);
                            dialog.bindNumberViews[len - 1].setText("");
                        }
                        // After a clear, or a delete that empties the number, the SMS tip popup
                        // gets focusKey(1); the cursor is then placed at the new length.
                        if (dialog.bindNumber.equals("")) {
                            dialog.smsTipPopup.focusKey(1);
                        }
                        dialog.updateCursor(3, dialog.bindNumber.length(), View.VISIBLE, "bind");
                    }
                } else {
                    // SMS pay mode
                    if (msg.arg2 == 3) {
                        boolean clearAll = (Boolean) msg.obj;
                        if (clearAll) {
                            for (TextView tv : dialog.smsNumberViews) {
                                tv.setText("");
                            }
                            dialog.smsNumber = "";
                        } else {
                            final int len = dialog.smsNumber.length();
                            if (len == 0) break;
                            dialog.smsNumber = dialog.smsNumber.substring(0, len - 1);
                            dialog.smsNumberViews[len - 1].setText("");
                        }
                        if (dialog.smsNumber.equals("")) {
                            dialog.smsTipPopup.focusKey(1);
                        }
                        dialog.updateCursor(3, dialog.smsNumber.length(), View.VISIBLE, "sms");
                    }
                }
                break;
            }

            case 3: {
                // Back key, sent by PayScanSmsInputCallback.onClearOrBack after it has set
                // scanWaiting.
                dialog.onBackPressed();
                break;
            }

            // ---- QR code ----
            case 17: {
                // The QR code failed: firstScan goes back to true and the failure view is shown.
                GameLog.logDebug(dialog, "twocodefailed", true);
                dialog.firstScan = true;
                dialog.scanFailedView.setVisibility(View.VISIBLE);
                break;
            }

            case 273: {
                // msg.obj must be the decoded QR Bitmap. With the code shown, the order's result is
                // polled.
                dialog.scanImage.setImageBitmap((Bitmap) msg.obj);
                // firstScan false marks a QR as shown; cases 17, 2485 and 2487 set it back to
                // true.
                dialog.firstScan = false;
                PayScanSmsPicDialog.scheduleScanRetry(dialog);
                break;
            }

            // Scan countdown tick: only an arg1 of zero or less acts, marking the scan expired.
            // scanActive false stops PayScanSmsPayResultCallback from showing success or failure,
            // and removing scanRetryTask drops the queued result query. The timeout view appears
            // only when scanShown is set.
            case 2485: {
                // Each case that reads resources brackets them with hookContext and
                // restoreContext; keep every pair together in the same case.
                PluginResourceHelper.hookContext(dialog.context);
                if (msg.arg1 <= 0) {
                    dialog.firstScan = true;
                    dialog.scanActive = false;
                    dialog.mainHandler.removeCallbacks(dialog.scanRetryTask);
                    if (dialog.scanShown) {
                        dialog.scanTimeoutView.setVisibility(View.VISIBLE);
                    }
                }
                PluginResourceHelper.restoreContext(dialog.context);
                break;
            }

            // Bind get-code countdown: a positive arg1 shows the seconds left, e.g. 42 formatted
            // into the button string. Zero or less re-enables get-code and confirm, resets the
            // label to 60 and cancels and clears scanTimer, which is the timer stopped here.
            case 2486: {
                PluginResourceHelper.hookContext(dialog.context);
                if (msg.arg1 <= 0) {
                    PayScanSmsPicDialog.updateGetCodeEnabled(dialog, true, "bind");
                    dialog.bindConfirmButton.setEnabled(true);
                    String defaultText = String.format(
                            dialog.context.getResources().getString(
                                    R.string.dialog_pay_login_get_smscode_btn_time),
                            String.valueOf(60));
                    dialog.bindGetCodeButton.setText(defaultText);
                    if (dialog.scanTimer != null) {
                        dialog.scanTimer.cancel();
                        PayScanSmsPicDialog.clearScanTimer(dialog);
                    }
                } else {
                    String timeRemaining = String.format(
                            dialog.context.getResources().getString(
                                    R.string.dialog_pay_login_get_smscode_btn_time),
                            String.valueOf(msg.arg1));
                    dialog.bindGetCodeButton.setText(timeRemaining);
                }
                PluginResourceHelper.restoreContext(dialog.context);
                break;
            }

            // Sent by PayScanSmsPayResultCallback.onReset: the same expiry steps as 2485 with no
            // countdown check, plus ready set to true, which PayScanSmsDismissRunnable and
            // PayScanSmsPicVcodeResultCallback read.
            case 2487: {
                PluginResourceHelper.hookContext(dialog.context);
                dialog.ready = true;
                dialog.firstScan = true;
                dialog.scanActive = false;
                dialog.mainHandler.removeCallbacks(dialog.scanRetryTask);
                if (dialog.scanShown) {
                    dialog.scanTimeoutView.setVisibility(View.VISIBLE);
                }
                PluginResourceHelper.restoreContext(dialog.context);
                break;
            }

            // ---- Countdown of the get-code button ----
            case 2488: {
                // SMS get-code countdown; it formats with getCodeTextFormat instead of a resource
                // lookup, so this case does not hook the context.
                if (msg.arg1 <= 0) {
                    // smsCountdown is reset to 60 so the next startCountdown starts from a
                    // full minute. The task is cancelled before its timer.
                    dialog.smsCountdown = 60;
                    String defaultText = String.format(
                            dialog.getCodeTextFormat,
                            String.valueOf(dialog.smsCountdown));
                    dialog.smsGetCodeButton.setText(defaultText);
                    if (dialog.smsTimer != null) {
                        dialog.smsCountdownTask.cancel();
                        dialog.smsTimer.cancel();
                        PayScanSmsPicDialog.clearSmsTimer(dialog);
                    }
                    // At the end the get-code button is enabled again and the number layout can
                    // take focus again.
                    dialog.smsGetCodeButton.setEnabled(true);
                    dialog.smsNumberLayout.setFocusable(true);
                } else {
                    String timeRemaining = String.format(
                            dialog.getCodeTextFormat,
                            String.valueOf(msg.arg1));
                    dialog.smsGetCodeButton.setText(timeRemaining);
                }
                break;
            }

            default:
                break;
        }
    }
}
