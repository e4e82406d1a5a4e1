package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Built on the given Looper, so inputCode and digitViews are changed only on that looper's thread.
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
        this.dialog.logDebug("=======msg.what=====" + message.what + "\n=======msg.arg1=====" + message.arg1 + "\n=======msg.arg2=====" + message.arg2, true);
        int len;
        switch (message.what) {
            case 1:
                len = this.dialog.inputCode.length();
                // While a slot is free, the digit goes into the next slot and the length grows by
                // one.
                if (len < this.dialog.digitViews.length) {
                    TextView[] textViewArr = this.dialog.digitViews;
                    int len2 = len + 1;
                    textViewArr[len].setText("*");
                    PayPhoneDialogP4 payPhoneDialogP4 = this.dialog;
                    payPhoneDialogP4.inputCode = new StringBuilder(String.valueOf(payPhoneDialogP4.inputCode)).append(message.arg1).toString();
                    len = len2;
                } else {
                    // When every slot is full, the last digit is replaced: with 4 slots and "1234"
                    // typed, entering 9 gives "1239".
                    this.dialog.digitViews[len - 1].setText("*");
                    this.dialog.inputCode = this.dialog.inputCode.substring(0, len - 1);
                    PayPhoneDialogP4 payPhoneDialogP42 = this.dialog;
                    payPhoneDialogP42.inputCode = new StringBuilder(String.valueOf(payPhoneDialogP42.inputCode)).append(message.arg1).toString();
                }
                // Once every slot is filled, the keypad closes and focus moves to the enabled
                // submit button. Otherwise the cursor moves to the next slot.
                if (len == this.dialog.digitViews.length) {
                    this.dialog.submitButton.setEnabled(true);
                    this.dialog.submitButton.setFocusable(true);
                    this.dialog.submitButton.setFocusableInTouchMode(true);
                    this.dialog.submitButton.requestFocus();
                    this.dialog.keypad.hideKeypad();
                    return;
                }
                this.dialog.moveCursor(1, len, 0);
                return;
            case 2:
                len = this.dialog.inputCode.length();
                // A delete with nothing typed does nothing.
                if (len != 0) {
                    // obj must be a Boolean. true clears every slot and its selection; false
                    // removes only the last digit.
                    if (((Boolean) message.obj).booleanValue()) {
                        TextView[] textViewArr2 = this.dialog.digitViews;
                        int len3 = textViewArr2.length;
                        for (int i = 0; i < len3; i++) {
                            TextView digitView = textViewArr2[i];
                            digitView.setText("");
                            digitView.setSelected(false);
                        }
                        this.dialog.inputCode = "";
                        len = 0;
                    } else {
                        this.dialog.digitViews[len - 1].setText("");
                        this.dialog.inputCode = this.dialog.inputCode.substring(0, len - 1);
                        len--;
                    }
                    this.dialog.moveCursor(1, this.dialog.inputCode.length(), 0);
                    // The keypad is reopened once the code becomes empty.
                    if (len == 0) {
                        this.dialog.keypad.showKeypad(5);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Close acts only while the keypad is showing.
                if (this.dialog.keypad != null && this.dialog.keypad.isKeypadShowing()) {
                    this.dialog.keypad.hideKeypad();
                    // A partly typed code disables submit and shows the error view. An empty code
                    // changes nothing, and a full code enables and focuses submit.
                    if (this.dialog.inputCode.length() < this.dialog.digitViews.length) {
                        if (this.dialog.inputCode.length() != 0) {
                            PluginResourceHelper.hookContext(this.dialog.context);
                            this.dialog.submitButton.setEnabled(false);
                            this.dialog.errorView.setVisibility(0);
                            PluginResourceHelper.restoreContext(this.dialog.context);
                            return;
                        }
                        return;
                    }
                    this.dialog.submitButton.setFocusable(true);
                    this.dialog.submitButton.setFocusableInTouchMode(true);
                    this.dialog.submitButton.requestFocus();
                    this.dialog.submitButton.setEnabled(true);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
