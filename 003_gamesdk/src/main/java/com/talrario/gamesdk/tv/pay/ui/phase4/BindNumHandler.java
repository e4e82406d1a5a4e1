/*
 * Applies key presses from the two nine-key pads, and countdown ticks, to the bind-number dialog's
 * fields and views on the looper it was built with. msg.what picks the action: 1 for a digit, 2
 * for a delete, 3 for back, and 2485 for a countdown tick. For digits and deletes, arg2 picks the
 * field: 0 for the SMS code and 3 for the phone number. Each edit changes the dialog's string and
 * the matching row of digit TextViews together. The string's length therefore stays equal to the
 * number of filled boxes and also serves as the index of the next box.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class BindNumHandler extends Handler {
    final PayBindNumDialog dialog;

    BindNumHandler(PayBindNumDialog dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // The base dispatch runs first, so any message callback or handleMessage finishes before
        // this switch. The log then records what, arg1 and arg2 for every message, known or not.
        super.dispatchMessage(msg);
        this.dialog.logDebug(new StringBuilder().append("=======msg.what=====").append(msg.what).append("\n=======msg.arg1=====").append(msg.arg1).append("\n=======msg.arg2=====").append(msg.arg2).toString(), Boolean.valueOf(true));
        TextView textView;
        int count;
        switch (msg.what) {
            case 1:
                // arg2 0 targets the SMS code, and arg1 carries the pressed digit.
                if (msg.arg2 == 0) {
                    PayBindNumDialog.access$1100(this.dialog);
                    count = this.dialog.smsCode.length();
                    // While the code is short, the digit goes into the box at index count and is
                    // appended. For example, with codeLength 6 and smsCode "123", box 3 is filled,
                    // smsCode becomes "123" plus the digit, and count becomes 4.
                    if (count < this.dialog.codeLength) {
                        textView = this.dialog.codeDigitViews[count];
                        count++;
                        textView.setText(new StringBuilder(String.valueOf(msg.arg1)).toString());
                        PayBindNumDialog dialog = this.dialog;
                        StringBuilder builder = new StringBuilder(String.valueOf(this.dialog.smsCode));
                        dialog.smsCode = builder.append(msg.arg1).toString();
                    } else {
                        this.dialog.codeDigitViews[count - 1].setText(new StringBuilder(String.valueOf(msg.arg1)).toString());
                        this.dialog.smsCode = this.dialog.smsCode.substring(0, count - 1);
                        PayBindNumDialog dialog = this.dialog;
                        StringBuilder builder = new StringBuilder(String.valueOf(this.dialog.smsCode));
                        dialog.smsCode = builder.append(msg.arg1).toString();
                    }
                    // Reaching full length closes the code keypad and enables confirm. Otherwise
                    // the cursor moves to box count, with 0 naming the code row.
                    if (count == this.dialog.codeLength) {
                        this.dialog.phoneKeypad.dismiss();
                        this.dialog.enableConfirm();
                        return;
                    }
                    this.dialog.moveInputCursor(0, count, 0);
                    return;
                } else if (msg.arg2 == 3) {
                    count = this.dialog.phoneNumber.length();
                    // The phone number follows the same scheme with a fixed limit of 11 digits; a
                    // twelfth digit overwrites the eleventh.
                    if (count < 11) {
                        TextView textView2 = this.dialog.phoneDigitViews[count];
                        count++;
                        textView2.setText(new StringBuilder(String.valueOf(msg.arg1)).toString());
                        PayBindNumDialog dialog = this.dialog;
                        StringBuilder builder2 = new StringBuilder(String.valueOf(this.dialog.phoneNumber));
                        dialog.phoneNumber = builder2.append(msg.arg1).toString();
                    } else {
                        this.dialog.phoneDigitViews[count - 1].setText(new StringBuilder(String.valueOf(msg.arg1)).toString());
                        this.dialog.phoneNumber = this.dialog.phoneNumber.substring(0, count - 1);
                        PayBindNumDialog dialog = this.dialog;
                        StringBuilder builder2 = new StringBuilder(String.valueOf(this.dialog.phoneNumber));
                        dialog.phoneNumber = builder2.append(msg.arg1).toString();
                    }
                    // An 11-digit number makes the get-SMS button focusable, focuses it and closes
                    // the phone keypad instead of moving the cursor.
                    if (count == 11) {
                        this.dialog.getSmsButton.setFocusable(true);
                        this.dialog.getSmsButton.setFocusableInTouchMode(true);
                        this.dialog.getSmsButton.requestFocus();
                        this.dialog.phoneKeypadInput.dismiss();
                        return;
                    }
                    this.dialog.moveInputCursor(3, count, 0);
                    return;
                } else {
                    return;
                }
            case 2:
                if (msg.arg2 == 0) {
                    count = this.dialog.smsCode.length();
                    // Deleting from an empty code does nothing.
                    if (count == 0) {
                        return;
                    }
                    // msg.obj is the clearAll flag from the keypad. When it is true, every box is
                    // blanked and deselected and the string is reset.
                    if (((Boolean) msg.obj).booleanValue()) {
                        for (TextView textView3 : this.dialog.codeDigitViews) {
                            textView3.setText("");
                            textView3.setSelected(false);
                        }
                        this.dialog.smsCode = "";
                        count = 0;
                    } else {
                        String str2 = this.dialog.smsCode;
                        // Otherwise one digit is dropped. For "1234", count becomes 3, the string
                        // becomes "123" and box 3 is blanked.
                        count--;
                        this.dialog.smsCode = str2.substring(0, count);
                        this.dialog.codeDigitViews[count].setText("");
                    }
                    this.dialog.moveInputCursor(0, this.dialog.smsCode.length(), 0);
                    // Once the code is empty, keypad focus returns to key 0.
                    if (count == 0) {
                        this.dialog.phoneKeypad.focusKey(0);
                        return;
                    }
                    return;
                } else if (msg.arg2 == 3) {
                    // Clear-all for the phone row does not check the length; PhonePadListener only
                    // sends a delete when the number is non-empty.
                    if (((Boolean) msg.obj).booleanValue()) {
                        for (TextView textView4 : this.dialog.phoneDigitViews) {
                            textView4.setText("");
                        }
                        this.dialog.phoneNumber = "";
                    } else {
                        count = this.dialog.phoneNumber.length();
                        if (count == 0) {
                            return;
                        }
                        PayBindNumDialog dialog = this.dialog;
                        StringBuilder builder3 = new StringBuilder();
                        String str4 = this.dialog.phoneNumber;
                        count--;
                        dialog.phoneNumber = builder3.append(str4.substring(0, count)).toString();
                        this.dialog.phoneDigitViews[count].setText("");
                    }
                    // An emptied number puts phone keypad focus on key 1. The cursor is then
                    // placed at the new length, with 3 naming the phone row.
                    if (this.dialog.phoneNumber.equals("")) {
                        this.dialog.phoneKeypadInput.focusKey(1);
                    }
                    this.dialog.moveInputCursor(3, this.dialog.phoneNumber.length(), 0);
                    return;
                } else {
                    return;
                }
            case 3:
                // Clear-or-back presses from either pad land here whatever their arg2.
                this.dialog.onBackPressed();
                return;
            case 2485:
                // countdown tick of the SMS code button
                PluginResourceHelper.hookContext(this.dialog.context);
                textView = this.dialog.getSmsButton;
                String string = this.dialog.context.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time);
                // arg1 is the remaining count. At zero or below, the button text is reset using
                // 90, confirm is disabled, any running countdownTimer is cancelled, and the number
                // layout is focused and clicked.
                if (msg.arg1 <= 0) {
                    PayBindNumDialog.access$1600(this.dialog, true);
                    this.dialog.confirmButton.setEnabled(false);
                    textView.setText(String.format(string, new Object[]{String.valueOf(90)}));
                    if (this.dialog.countdownTimer != null) {
                        this.dialog.countdownTimer.cancel();
                        PayBindNumDialog.access$3200(this.dialog);
                    }
                    this.dialog.numberLayout.setFocusable(true);
                    this.dialog.numberLayout.requestFocus();
                    this.dialog.numberLayout.performClick();
                } else {
                    // Otherwise the button shows arg1 through the same format string; for example,
                    // 45 fills the placeholder with "45".
                    textView.setText(String.format(string, new Object[]{String.valueOf(msg.arg1)}));
                }
                PluginResourceHelper.restoreContext(this.dialog.context);
                return;
            default:
                return;
        }
    }
}
