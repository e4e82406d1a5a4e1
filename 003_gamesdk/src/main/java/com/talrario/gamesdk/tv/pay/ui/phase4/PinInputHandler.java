/*
 * Applies keypad and countdown messages to the dialog's on-screen fields on the handler's looper.
 * The what codes match those posted by KeypadCallback and PwdInputCallback (1 digit, 2 delete, 3
 * close) and by CountdownTask2 (2485 tick). For codes 1 and 2, arg2 picks the field. A value of 0
 * means the SMS code, shown in smsCells and kept in smsCode with up to codeLength digits. A value
 * of 3 means the phone number, shown in numberCells and kept in phoneNumber with up to 11 digits.
 * Each string and its cells change together, so the string length is the index of the next empty
 * cell.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PinInputHandler extends Handler {
    final PayPhoneDialogP4 dialog;

    PinInputHandler(PayPhoneDialogP4 dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    @Override
    public final void dispatchMessage(Message message) {
        int length;
        switch (message.what) {
            // Digit entry. Below the limit, the digit fills the next cell and is appended to the
            // string. At the limit, it overwrites the last cell and the last character instead, so
            // the length never grows past the limit.
            case 1:
                if (message.arg2 == 0) {
                    PayPhoneDialogP4.setSmsCodeRequested(this.dialog);
                    length = this.dialog.smsCode.length();
                    // With codeLength 6, smsCode "123" plus the digit 4 writes smsCells[3] and
                    // gives "1234" with length 4, so the cursor moves to cell 4. With "123456",
                    // the digit 9 rewrites smsCells[5] and gives "123459", and the length stays 6.
                    if (length < this.dialog.codeLength) {
                        this.dialog.smsCells[length].setText(new StringBuilder(String.valueOf(message.arg1)).toString());
                        this.dialog.smsCode = new StringBuilder(String.valueOf(this.dialog.smsCode)).append(message.arg1).toString();
                        length++;
                    } else {
                        this.dialog.smsCells[length - 1].setText(new StringBuilder(String.valueOf(message.arg1)).toString());
                        this.dialog.smsCode = this.dialog.smsCode.substring(0, length - 1);
                        this.dialog.smsCode = new StringBuilder(String.valueOf(this.dialog.smsCode)).append(message.arg1).toString();
                    }
                    // A full code enables and focuses confirmButton and closes the code popup
                    // instead of moving the cursor.
                    if (length == this.dialog.codeLength) {
                        this.dialog.confirmButton.setEnabled(true);
                        this.dialog.confirmButton.setFocusable(true);
                        this.dialog.confirmButton.setFocusableInTouchMode(true);
                        this.dialog.confirmButton.requestFocus();
                        this.dialog.codePopup.dismiss();
                        return;
                    }
                    this.dialog.updateInputCursor(0, length, View.VISIBLE);
                    return;
                } else if (message.arg2 == 3) {
                    length = this.dialog.phoneNumber.length();
                    // Phone numbers are fixed at 11 digits. Once the 11th digit is in, focus moves
                    // to getSmsButton and the number popup closes.
                    if (length < 11) {
                        this.dialog.numberCells[length].setText(new StringBuilder(String.valueOf(message.arg1)).toString());
                        this.dialog.phoneNumber = new StringBuilder(String.valueOf(this.dialog.phoneNumber)).append(message.arg1).toString();
                        length++;
                    } else {
                        this.dialog.numberCells[length - 1].setText(new StringBuilder(String.valueOf(message.arg1)).toString());
                        this.dialog.phoneNumber = this.dialog.phoneNumber.substring(0, length - 1);
                        this.dialog.phoneNumber = new StringBuilder(String.valueOf(this.dialog.phoneNumber)).append(message.arg1).toString();
                    }
                    if (length == 11) {
                        this.dialog.getSmsButton.setFocusable(true);
                        this.dialog.getSmsButton.setFocusableInTouchMode(true);
                        this.dialog.getSmsButton.requestFocus();
                        this.dialog.numberPopup.dismiss();
                        return;
                    }
                    this.dialog.updateInputCursor(3, length, View.VISIBLE);
                    return;
                } else {
                    return;
                }
            // Delete. message.obj must be the Boolean clear-all flag posted with what 2, because
            // the cast fails on anything else.
            case 2:
                if (message.arg2 == 0) {
                    length = this.dialog.smsCode.length();
                    // An empty code ignores the message. Clear-all blanks and deselects every
                    // cell; otherwise only the last digit goes, so "1234" becomes "123" and
                    // smsCells[3] is blanked.
                    if (length != 0) {
                        if (((Boolean) message.obj).booleanValue()) {
                            for (TextView textView : this.dialog.smsCells) {
                                textView.setText("");
                                textView.setSelected(false);
                            }
                            length = 0;
                            this.dialog.smsCode = "";
                        } else {
                            int i = length - 1;
                            this.dialog.smsCells[i].setText("");
                            this.dialog.smsCode = this.dialog.smsCode.substring(0, i);
                            length = i;
                        }
                        this.dialog.updateInputCursor(0, this.dialog.smsCode.length(), View.VISIBLE);
                        // When the code is now empty, focus returns to key 0 of the code popup.
                        if (length == 0) {
                            this.dialog.codePopup.focusKey(0);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (message.arg2 != 3) {
                    return;
                } else {
                    // For the phone number, clear-all runs even when the number is already empty,
                    // while a single delete on an empty number returns early.
                    if (((Boolean) message.obj).booleanValue()) {
                        for (TextView numberCell : this.dialog.numberCells) {
                            numberCell.setText("");
                        }
                        this.dialog.phoneNumber = "";
                    } else {
                        length = this.dialog.phoneNumber.length();
                        if (length == 0) {
                            return;
                        }
                        this.dialog.phoneNumber = this.dialog.phoneNumber.substring(0, length - 1);
                        this.dialog.numberCells[length - 1].setText("");
                    }
                    // An emptied number moves focus to key 1 of the number popup.
                    if (this.dialog.phoneNumber.equals("")) {
                        this.dialog.numberPopup.focusKey(1);
                    }
                    this.dialog.updateInputCursor(3, this.dialog.phoneNumber.length(), View.VISIBLE);
                    return;
                }
            // Close. Whichever popup is showing is dismissed, with the number popup checked first.
            case 3:
                if (this.dialog.numberPopup != null && this.dialog.numberPopup.isShowing()) {
                    this.dialog.numberPopup.dismiss();
                    if (this.dialog.phoneNumber.length() == 11) {
                        this.dialog.getSmsButton.setFocusable(true);
                        this.dialog.getSmsButton.setFocusableInTouchMode(true);
                        this.dialog.getSmsButton.requestFocus();
                        return;
                    }
                    return;
                } else if (this.dialog.codePopup != null && this.dialog.codePopup.isShowing()) {
                    this.dialog.codePopup.dismiss();
                    // A partial code (some digits but fewer than codeLength) disables
                    // confirmButton, shows the code error text and hides the number error. An
                    // empty code does nothing more. A full code enables and focuses confirmButton.
                    if (this.dialog.smsCode.length() < this.dialog.codeLength) {
                        if (this.dialog.smsCode.length() != 0) {
                            PluginResourceHelper.hookContext(this.dialog.context);
                            this.dialog.confirmButton.setEnabled(false);
                            this.dialog.smsErrorText.setText(this.dialog.context.getResources().getString(R.string.tv_input_error_code));
                            PluginResourceHelper.restoreContext(this.dialog.context);
                            this.dialog.smsErrorText.setVisibility(View.VISIBLE);
                            this.dialog.numberErrorText.setVisibility(View.INVISIBLE);
                            return;
                        }
                        return;
                    }
                    this.dialog.confirmButton.setEnabled(true);
                    this.dialog.confirmButton.setFocusable(true);
                    this.dialog.confirmButton.setFocusableInTouchMode(true);
                    this.dialog.confirmButton.requestFocus();
                    return;
                } else {
                    return;
                }
            // Countdown tick, where arg1 is the seconds left. At zero or below, the get-SMS button
            // is enabled, its label is formatted with 90, and the timer is cancelled and cleared.
            // Otherwise the label shows arg1, for example 45. Resource strings are read between
            // hookContext and restoreContext.
            case 2485:
                PluginResourceHelper.hookContext(this.dialog.context);
                if (message.arg1 <= 0) {
                    PayPhoneDialogP4.enableGetSms(this.dialog, true);
                    String label = String.format(this.dialog.context.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time), String.valueOf(90));
                    this.dialog.getSmsButton.setText(label);
                    if (this.dialog.countdownTimer != null) {
                        this.dialog.countdownTimer.cancel();
                        PayPhoneDialogP4.clearCountdownTimer(this.dialog);
                    }
                } else {
                    String label = String.format(this.dialog.context.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time), String.valueOf(message.arg1));
                    this.dialog.getSmsButton.setText(label);
                }
                PluginResourceHelper.restoreContext(this.dialog.context);
                return;
            default:
                // Unknown what codes are only logged.
                GameLog.logDebug(this, "no handler for " + message.what, true);
                return;
        }
    }
}
