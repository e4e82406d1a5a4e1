/*
 * Applies password keypad messages to the dialog's shared state. userPassword holds the digits,
 * userPwdCells shows one asterisk per digit, and pointPayConfirmButton and userPopup react when
 * the cells fill or the pad closes. The number of cells is the password length, so a full password
 * enables and focuses the confirm button.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Password pad input. Built on the given Looper, so userPassword and userPwdCells are changed only\n * on that looper's thread.
 */
final class PhonePasswordHandler extends Handler {
    final PayPhoneDialogP4 dialog;

    PhonePasswordHandler(PayPhoneDialogP4 dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    // what: 1 = digit typed (arg1), 2 = delete (obj: clear all), 3 = close the keypad
    @Override
    public final void dispatchMessage(Message message) {
        // Every message is logged with what, arg1 and arg2 before the switch, including unknown
        // what values.
        this.dialog.logDebug("=======msg.what=====" + message.what + "\n=======msg.arg1=====" + message.arg1 + "\n=======msg.arg2=====" + message.arg2, true);
        int len;
        switch (message.what) {
            case 1:
                len = this.dialog.userPassword.length();
                // If there is room, the digit fills the next cell. If the cells are full, the last
                // digit is replaced: with six cells, "123456" plus 7 becomes "123457" and len
                // stays 6.
                if (len < this.dialog.userPwdCells.length) {
                    TextView[] textViewArr = this.dialog.userPwdCells;
                    int len2 = len + 1;
                    textViewArr[len].setText("*");
                    PayPhoneDialogP4 payPhoneDialogP4 = this.dialog;
                    payPhoneDialogP4.userPassword = new StringBuilder(String.valueOf(payPhoneDialogP4.userPassword)).append(message.arg1).toString();
                    len = len2;
                } else {
                    this.dialog.userPwdCells[len - 1].setText("*");
                    this.dialog.userPassword = this.dialog.userPassword.substring(0, len - 1);
                    PayPhoneDialogP4 payPhoneDialogP42 = this.dialog;
                    payPhoneDialogP42.userPassword = new StringBuilder(String.valueOf(payPhoneDialogP42.userPassword)).append(message.arg1).toString();
                }
                // Reaching the last cell closes the pad and moves focus to the enabled confirm
                // button. Otherwise the cursor moves to cell len.
                if (len == this.dialog.userPwdCells.length) {
                    this.dialog.pointPayConfirmButton.setEnabled(true);
                    this.dialog.pointPayConfirmButton.setFocusable(true);
                    this.dialog.pointPayConfirmButton.setFocusableInTouchMode(true);
                    this.dialog.pointPayConfirmButton.requestFocus();
                    this.dialog.userPopup.dismiss();
                    return;
                }
                this.dialog.updateInputCursor(1, len, 0);
                return;
            case 2:
                len = this.dialog.userPassword.length();
                // A delete on an empty password changes nothing. obj must be a Boolean: true
                // empties and deselects every cell, and false removes only the last digit.
                if (len != 0) {
                    if (((Boolean) message.obj).booleanValue()) {
                        TextView[] textViewArr2 = this.dialog.userPwdCells;
                        int len3 = textViewArr2.length;
                        for (int i = 0; i < len3; i++) {
                            TextView digitView = textViewArr2[i];
                            digitView.setText("");
                            digitView.setSelected(false);
                        }
                        this.dialog.userPassword = "";
                        len = 0;
                    } else {
                        this.dialog.userPwdCells[len - 1].setText("");
                        this.dialog.userPassword = this.dialog.userPassword.substring(0, len - 1);
                        len--;
                    }
                    // After a delete the cursor follows the new length. When nothing is left, the
                    // pad's focus goes to key 5.
                    this.dialog.updateInputCursor(1, this.dialog.userPassword.length(), 0);
                    if (len == 0) {
                        this.dialog.userPopup.focusKey(5);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Close acts only while the pad is showing. A partial password disables confirm
                // and shows userErrorText, an empty one leaves things as they are, and a full one
                // enables and focuses confirm.
                if (this.dialog.userPopup != null && this.dialog.userPopup.isShowing()) {
                    this.dialog.userPopup.dismiss();
                    if (this.dialog.userPassword.length() < this.dialog.userPwdCells.length) {
                        if (this.dialog.userPassword.length() != 0) {
                            PluginResourceHelper.hookContext(this.dialog.context);
                            this.dialog.pointPayConfirmButton.setEnabled(false);
                            this.dialog.userErrorText.setVisibility(View.VISIBLE);
                            PluginResourceHelper.restoreContext(this.dialog.context);
                            return;
                        }
                        return;
                    }
                    this.dialog.pointPayConfirmButton.setFocusable(true);
                    this.dialog.pointPayConfirmButton.setFocusableInTouchMode(true);
                    this.dialog.pointPayConfirmButton.requestFocus();
                    this.dialog.pointPayConfirmButton.setEnabled(true);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
