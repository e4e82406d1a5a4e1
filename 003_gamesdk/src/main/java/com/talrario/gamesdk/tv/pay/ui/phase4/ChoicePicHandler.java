/*
 * Applies queued edits to the dialog's 11-digit phone number and drives the get-code countdown on
 * the given looper. what 1 appends a digit, what 2 deletes one or all digits, and what 3 goes
 * back; the first two act only when arg2 is 3. what 2485 carries the remaining countdown seconds
 * in arg1. Each edit keeps the phoneNumber string and the per-digit text views in step. It then
 * moves the cursor or, at 11 digits, hands focus to the get-code button.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.talrario.gamesdk.R;

final class ChoicePicHandler extends Handler {
    final ChoicePicVCodeDialog dialog;

    ChoicePicHandler(ChoicePicVCodeDialog dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // The base dispatch runs first, so any callback or handleMessage runs before the switch
        // below; every message is then logged.
        super.dispatchMessage(msg);
        ChoicePicVCodeDialog choicePicVCodeDialog = this.dialog;
        StringBuilder append = new StringBuilder("=======msg.what=====").append(msg.what).append("\n").append("=======msg.arg1=====").append(msg.arg1).append("\n").append("=======msg.arg2=====").append(msg.arg2);
        choicePicVCodeDialog.logDebug(append.toString(), Boolean.valueOf(true));
        int currentPosition;
        switch (msg.what) {
            case 1:
                // Only messages tagged 3 edit the phone field; others with what 1 are dropped.
                if (msg.arg2 == 3) {
                    currentPosition = this.dialog.phoneNumber.length();
                    // Below 11 digits the new digit fills the next slot. For example, with 4
                    // digits currentPosition becomes 5, and slot index 4 gets the digit.
                    if (currentPosition < 11) {
                        TextView[] textViewArr = this.dialog.phoneDigitViews;
                        currentPosition++;
                        textViewArr[currentPosition - 1].setText(new StringBuilder(String.valueOf(msg.arg1)).toString());
                        this.dialog.phoneNumber = new StringBuilder(String.valueOf(this.dialog.phoneNumber)).append(msg.arg1).toString();
                    } else {
                        // At 11 digits the last slot is overwritten instead. The final character
                        // of phoneNumber is replaced by the new digit, so this path never grows
                        // the number past 11.
                        this.dialog.phoneDigitViews[currentPosition - 1].setText(new StringBuilder(String.valueOf(msg.arg1)).toString());
                        this.dialog.phoneNumber = this.dialog.phoneNumber.substring(0, currentPosition - 1);
                        this.dialog.phoneNumber = new StringBuilder(String.valueOf(this.dialog.phoneNumber)).append(msg.arg1).toString();
                    }
                    // Reaching 11, whether by appending the 11th digit or replacing the last one,
                    // enables and focuses the get-code button and closes the popup instead of
                    // moving the cursor.
                    if (currentPosition == 11) {
                        this.dialog.getCodeButton.setEnabled(true);
                        this.dialog.getCodeButton.setFocusable(true);
                        this.dialog.getCodeButton.setFocusableInTouchMode(true);
                        this.dialog.getCodeButton.requestFocus();
                        this.dialog.vcodePopup.dismiss();
                        return;
                    }
                    this.dialog.setCursorPosition(currentPosition, 0);
                    return;
                }
                return;
            case 2:
                if (msg.arg2 == 3) {
                    // A true flag blanks every slot and empties the number. False removes only the
                    // last digit and returns early when the number is already empty.
                    if (((Boolean) msg.obj).booleanValue()) {
                        TextView[] textViewArr2 = this.dialog.phoneDigitViews;
                        currentPosition = textViewArr2.length;
                        for (int i = 0; i < currentPosition; i++) {
                            textViewArr2[i].setText("");
                        }
                        this.dialog.phoneNumber = "";
                    } else {
                        int pos = this.dialog.phoneNumber.length();
                        if (pos == 0) {
                            return;
                        }
                        // For example, "138" becomes "13", and slot index 2 is blanked.
                        this.dialog.phoneNumber = this.dialog.phoneNumber.substring(0, pos - 1);
                        this.dialog.phoneDigitViews[pos - 1].setText("");
                    }
                    // Once the number is empty, the popup's pressDigit is called with 1; the
                    // cursor then moves to the remaining length.
                    if (this.dialog.phoneNumber.equals("")) {
                        this.dialog.vcodePopup.pressDigit(1);
                    }
                    this.dialog.setCursorPosition(this.dialog.phoneNumber.length(), 0);
                    return;
                }
                return;
            case 3:
                // what 3 ignores arg2 and routes the keypad's back key to the dialog's
                // onBackPressed.
                this.dialog.onBackPressed();
                return;
            case 2485:
                // A countdown of zero or less ends the wait. The button is re-enabled and its
                // label is reset with 90 filled in. Any timer is cancelled and reset, and the
                // phone input is made focusable again.
                if (msg.arg1 <= 0) {
                    this.dialog.enableGetCodeButton();
                    this.dialog.getCodeButton.setText(String.format(this.dialog.context.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time), new Object[]{String.valueOf(90)}));
                    if (this.dialog.countdownTimer != null) {
                        this.dialog.countdownTimer.cancel();
                        this.dialog.resetCountdown();
                    }
                    this.dialog.phoneInputLayout.setFocusable(true);
                    return;
                }
                // Otherwise the label shows the remaining seconds; for example, arg1 42 fills "42"
                // into the same format string.
                this.dialog.getCodeButton.setText(String.format(this.dialog.context.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time), new Object[]{String.valueOf(msg.arg1)}));
                return;
            default:
                return;
        }
    }
}
