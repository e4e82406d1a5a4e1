/*
 * Applies number-pad events to the verification-code dialog's code row and phone row, and drives
 * its resend countdown on the looper passed in. what 1 is a digit in arg1, 2 a delete with a
 * clear-all flag in obj, 3 a cancel, and 2485 a countdown tick with seconds in arg1; arg2 is 0 for
 * the code row and 3 for the phone row. Here the handler moves the position itself: smsCodeLength
 * and phoneLength are 1-based and name the current box, so they never drop below 1. After every
 * input event refreshPhoneBackground runs.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class VCodeHandler extends Handler {
    final PayVCodeDialog dialog;

    VCodeHandler(PayVCodeDialog dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    @Override
    public final void dispatchMessage(Message message) {
        // super.dispatchMessage runs first, so any posted Runnable or handleMessage handling
        // happens before this switch.
        super.dispatchMessage(message);
        dialog.logDebug("=======msg.what=====" + message.what + "\n=======msg.arg1=====" + message.arg1 + "\n=======msg.arg2=====" + message.arg2,
                true);
        switch (message.what) {
            case 1:
                if (message.arg2 == 0) {
                    // The digit is written into the current box, and that box is deselected.
                    dialog.onCodeDigitEntered();
                    dialog.smsCodeViews[dialog.smsCodeLength - 1].setText("" + message.arg1);
                    dialog.smsCodeViews[dialog.smsCodeLength - 1].setSelected(false);
                    // When the position equals the length the last box was filled, so the popup
                    // hides and checkInput runs with 3 and then 0.
                    if (dialog.smsCodeLength == dialog.smsCodeViews.length) {
                        dialog.smsCodeInput.hide();
                        dialog.checkInput(3);
                        dialog.checkInput(0);
                    }
                    else {
                        // Otherwise the position moves one box right; for example, at position 2
                        // in a six-box row the digit fills box 1 and selection moves to box 2.
                        dialog.smsCodeLength = (dialog.smsCodeLength == dialog.smsCodeViews.length) ? dialog.smsCodeLength : (dialog.smsCodeLength + 1);
                        dialog.smsCodeViews[dialog.smsCodeLength - 1].setSelected(true);
                        dialog.smsCodeInput.updateAnchorPosition(dialog.smsCodeViews[dialog.smsCodeLength - 1]);
                    }
                } // sms code
                else if (message.arg2 == 3) {
                    dialog.phoneDigitViews[dialog.phoneLength - 1].setText("" + message.arg1);
                    if (dialog.phoneLength == dialog.phoneDigitViews.length) {
                        // The phone row reuses smsCodeInput as its pad; when the row is full it
                        // hides the pad and checks only with 3, and the phone row gets no
                        // selection highlight.
                        dialog.smsCodeInput.hide();
                        dialog.checkInput(3);
                    }
                    else {
                        dialog.phoneLength = (dialog.phoneLength == dialog.phoneDigitViews.length) ? dialog.phoneLength : (dialog.phoneLength + 1);
                        dialog.smsCodeInput.updateAnchorPosition(dialog.phoneDigitViews[dialog.phoneLength - 1]);
                    }
                } // phone
                break;
            case 2:
                if (message.arg2 == 0) {
                    // A true clear-all flag empties and deselects every box, then selects box 0
                    // and resets the position to 1.
                    if ((Boolean) message.obj) {
                        for (TextView verCodeText : dialog.smsCodeViews) {
                            verCodeText.setText("");
                            verCodeText.setSelected(false);
                        }
                        dialog.smsCodeViews[0].setSelected(true);
                        dialog.smsCodeLength = 1;
                    }
                    else {
                        // At position 1 there is nothing before the current box to delete, so the
                        // switch ends; refreshPhoneBackground below still runs.
                        if (dialog.smsCodeLength == 1) {
                            break;
                        }

                        // special, we are deleting last digit in full sms code.
                        if (dialog.smsCodeLength == dialog.smsCodeViews.length) {
                            if (dialog.smsCodeViews[dialog.smsCodeLength - 1].getText().length() > 0) {
                                dialog.smsCodeViews[dialog.smsCodeLength - 1].setText("");
                                break;
                            }
                        }

                        // Moving back also clears the box that becomes current, so the position
                        // always names the box the next digit will fill.
                        dialog.smsCodeViews[dialog.smsCodeLength - 1].setSelected(false);
                        dialog.smsCodeLength--;
                        dialog.smsCodeViews[dialog.smsCodeLength - 1].setText("");
                        dialog.smsCodeViews[dialog.smsCodeLength - 1].setSelected(true);
                    }

                    // The popup is re-anchored to the current box and, back at the first box, its
                    // focus moves with focusDigit(5).
                    dialog.smsCodeInput.updateAnchorPosition(dialog.smsCodeViews[dialog.smsCodeLength - 1]);
                    if (dialog.smsCodeLength == 1) {
                        dialog.smsCodeInput.focusDigit(5);
                    }
                } // sms code
                else if (message.arg2 == 3) {
                    if ((Boolean) message.obj) {
                        for (TextView verCodeText : dialog.phoneDigitViews) {
                            verCodeText.setText("");
                            verCodeText.setSelected(false);
                        }
                        dialog.phoneDigitViews[0].setSelected(true);
                        dialog.phoneLength = 1;
                    }
                    else {
                        // The phone row follows the same delete rules as the code row, but without
                        // changing selection.
                        if (dialog.phoneLength == 1) {
                            break;
                        }

                        if (dialog.phoneLength == dialog.phoneDigitViews.length) {
                            if (!TextUtils.isEmpty(dialog.phoneDigitViews[dialog.phoneLength - 1].getText().toString())) {
                                dialog.phoneDigitViews[dialog.phoneLength - 1].setText("");
                                break;
                            }
                        }

                        dialog.phoneLength--;
                        dialog.phoneDigitViews[dialog.phoneLength - 1].setText("");
                    }

                    dialog.smsCodeInput.updateAnchorPosition(dialog.phoneDigitViews[dialog.phoneLength - 1]);
                    if (dialog.phoneLength == 1) {
                        dialog.smsCodeInput.focusDigit(5);
                    }
                } // phone
                break;
            case 3:
                // A cancel from the pad is treated like pressing back on the dialog.
                dialog.onBackPressed();
                break;
            case 2485:
                PluginResourceHelper.hookContext(dialog.context);
                // At zero or below, the get-code button is enabled with its normal label, the
                // timer is cancelled and cleared, and phoneNumberLayout becomes focusable again.
                if (message.arg1 <= 0) {
                    dialog.setSmsCodeButtonEnabled(true);
                    dialog.getSmsCodeButton.setText(R.string.dialog_pay_login_get_smscode_btn);
                    if (dialog.codeTimer != null) {
                        dialog.codeTimer.cancel();
                        dialog.clearCodeTimer();
                    }
                    dialog.phoneNumberLayout.setFocusable(true);
                }
                else {
                    // Otherwise the button shows the remaining seconds through the formatted
                    // resource string.
                    String getSmsCodeButtonNumStr = String.format(dialog.context
                            .getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time),
                            String.valueOf(message.arg1));
                    dialog.getSmsCodeButton.setText(getSmsCodeButtonNumStr);
                }
                PluginResourceHelper.restoreContext(dialog.context);
                break;
            default:
                break;
        }
        if ((message.what == 1) || (message.what == 2) || (message.what == 3)) {
            dialog.refreshPhoneBackground();
        }
    }
}
