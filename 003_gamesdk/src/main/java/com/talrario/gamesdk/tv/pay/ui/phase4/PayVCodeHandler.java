/*
 * Applies PayVCodeDialog input and countdown updates on the given looper. In messages with what 1
 * (add a digit) and what 2 (delete), arg2 chooses the field: 0 is the SMS code and 3 is the phone
 * number. For what 1, arg1 carries the digit. what 3 runs the back action, and 2485 comes from the
 * countdown timer with the seconds left in arg1. Each field's string and its digit views are kept
 * in step: the string's length is the index of the next empty view.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Handler for keypad input, back presses and countdown updates of the PayVCodeDialog.
 */
final class PayVCodeHandler extends Handler {
    final PayVCodeDialog dialog;

    PayVCodeHandler(PayVCodeDialog dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The base dispatch runs first, so any callback or handleMessage fires before the switch
        // below.
        super.dispatchMessage(msg);
        dialog.logDebug("=======msg.what=====" + msg.what + "\n" +
                "=======msg.arg1=====" + msg.arg1 + "\n"
                + "=======msg.arg2=====" + msg.arg2, true);

        switch (msg.what) {
            case 1:
                if (msg.arg2 == 0) {
                    PayVCodeDialog.markCodeEntered(dialog);
                    // A full code is not extended; its last digit is replaced. With codeLength 6
                    // and "12345" typed, a 7 fills view 5 and gives "123457". Once the code is
                    // "123456", a 9 rewrites view 5 and gives "123459".
                    int len = dialog.smsCode.length();
                    if (len < dialog.codeLength) {
                        dialog.smsDigitViews[len].setText(String.valueOf(msg.arg1));
                        dialog.smsCode += msg.arg1;
                        len += 1;
                    } else {
                        dialog.smsDigitViews[len - 1].setText(String.valueOf(msg.arg1));
                        dialog.smsCode = dialog.smsCode.substring(0, len - 1);
                        dialog.smsCode += msg.arg1;
                    }
                    // When the code is full, the keypad popup closes and the confirm button is
                    // refreshed; otherwise the cursor moves to the next view.
                    if (len == dialog.codeLength) {
                        dialog.codeInputPopup.dismiss();
                        dialog.updateConfirmButton();
                    } else {
                        dialog.moveCursor(0, len, View.VISIBLE);
                    }
                } else if (msg.arg2 == 3) {
                    int len = dialog.phoneNumber.length();
                    // The phone number is capped at 11 digits with the same replace-last rule, so
                    // phoneDigitViews needs at least 11 entries.
                    if (len < 11) {
                        dialog.phoneDigitViews[len].setText(String.valueOf(msg.arg1));
                        dialog.phoneNumber += msg.arg1;
                        len += 1;
                    } else {
                        dialog.phoneDigitViews[len - 1].setText(String.valueOf(msg.arg1));
                        dialog.phoneNumber = dialog.phoneNumber.substring(0, len - 1);
                        dialog.phoneNumber += msg.arg1;
                    }
                    // At 11 digits the get-code button becomes focusable and takes focus, and the
                    // phone keypad closes.
                    if (len == 11) {
                        dialog.getCodeButton.setFocusable(true);
                        dialog.getCodeButton.setFocusableInTouchMode(true);
                        dialog.getCodeButton.requestFocus();
                        dialog.phonePopup.dismiss();
                    } else {
                        dialog.moveCursor(3, len, View.VISIBLE);
                    }
                }
                break;
            case 2:
                if (msg.arg2 == 0) {
                    int len = dialog.smsCode.length();
                    // A delete on an empty code returns at once, so the cursor does not move.
                    if (len == 0) {
                        return;
                    }
                    // msg.obj holds a Boolean: true clears the whole field, and false removes only
                    // the last digit.
                    if ((Boolean) msg.obj) {
                        for (TextView scodeField : dialog.smsDigitViews) {
                            scodeField.setText("");
                            scodeField.setSelected(false);
                        }
                        len = 0;
                        dialog.smsCode = "";
                    } else {
                        dialog.smsDigitViews[len - 1].setText("");
                        dialog.smsCode = dialog.smsCode.substring(0, len - 1);
                        len--;
                    }
                    dialog.moveCursor(0, dialog.smsCode.length(), View.VISIBLE);
                    // With the code empty, the code keypad focuses key 0.
                    if (len == 0) {
                        dialog.codeInputPopup.focusKey(0);
                    }
                } else if (msg.arg2 == 3) {
                    // Clearing every digit also runs when the number is already empty; only a
                    // single delete returns early on empty.
                    if ((Boolean) msg.obj) {
                        for (TextView pnField : dialog.phoneDigitViews) {
                            pnField.setText("");
                        }
                        dialog.phoneNumber = "";
                    } else {
                        int len = dialog.phoneNumber.length();
                        if (len == 0) {
                            return;
                        }
                        dialog.phoneNumber = dialog.phoneNumber.substring(0, len - 1);
                        dialog.phoneDigitViews[len - 1].setText("");
                    }
                    if (dialog.phoneNumber.equals("")) {
                        dialog.phonePopup.focusKey(1);
                    }
                    dialog.moveCursor(3, dialog.phoneNumber.length(), View.VISIBLE);
                }
                break;
            case 3:
                dialog.onBackPressed();
                break;
            case 2485:
                // Both labels are read between hookContext and restoreContext, in the same way the
                // other callbacks here read strings.
                PluginResourceHelper.hookContext(dialog.context);
                // At zero or below the countdown ends. The get-code button is enabled again with
                // the 60-second label, the timer is cancelled and cleared, and the phone row
                // becomes focusable.
                if (msg.arg1 <= 0) {
                    PayVCodeDialog.enableGetCode(dialog, true);
                    String countdownStr = String.format(dialog.context.getResources().getString(
                            R.string.dialog_pay_login_get_smscode_btn_time), String.valueOf(60));
                    dialog.getCodeButton.setText(countdownStr);
                    if (dialog.countdownTimer != null) {
                        dialog.countdownTimer.cancel();
                        PayVCodeDialog.clearCountdownTimer(dialog);
                    }
                    dialog.phoneInputLayout.setFocusable(true);
                } else {
                    // Otherwise the label shows the seconds left; for example, arg1 45 fills the
                    // format with "45".
                    String countdownStr = String.format(dialog.context.getResources().getString(
                            R.string.dialog_pay_login_get_smscode_btn_time), String.valueOf(msg.arg1));
                    dialog.getCodeButton.setText(countdownStr);
                }
                PluginResourceHelper.restoreContext(dialog.context);
                break;
        }
    }
}
