/*
 * Applies the reset-password dialog's keypad edits and SMS-countdown ticks on this handler's
 * looper. Field 0 is the SMS code, field 1 the new password and field 2 the confirm password. For
 * each edit the handler updates both the field's string on the dialog and its row of TextViews, so
 * the string's length is the index of the next empty view. After each change it moves the cursor,
 * or closes the keypad and calls focusNext(2) when the field fills.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PwdInputHandler extends Handler {
    PwdInputHandler(PayResetPwdDialog dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    // what: 1 digit entered, 2 delete, 3 back, 2485 countdown tick; arg2 selects the input field
    @Override
    public final void dispatchMessage(Message message) {
        // Because dispatchMessage is overridden instead of handleMessage, every message passes
        // through this switch. A message sent with post() has what 0, so the default branch drops
        // it and its Runnable is not run.
        switch (message.what) {
            default:
                return;
            // Back from any field calls the dialog's onBackPressed; arg2 is not read.
            case 3:
                this.dialog.onBackPressed();
                return;
            case 1:
                // SMS-code digits appear as typed. The two password fields below show "*" but
                // still store the real digit.
                if (message.arg2 == 0) {
                    int i = this.dialog.smsCode.length();
                    // If there is room, the digit goes into view i and is appended to the string.
                    // If the field is full, the last view and last character are replaced instead,
                    // so the length never exceeds the view count.
                    if (i < this.dialog.smsCodeViews.length) {
                        this.dialog.smsCodeViews[i].setText(message.arg1 + "");
                        PayResetPwdDialog appendTarget = this.dialog;
                        appendTarget.smsCode = (appendTarget.smsCode + message.arg1 + "");
                        i++;
                    } else {
                        this.dialog.smsCodeViews[(i - 1)].setText(message.arg1 + "");
                        PayResetPwdDialog trimTarget = this.dialog;
                        trimTarget.smsCode = trimTarget.smsCode.substring(0, i - 1);
                        PayResetPwdDialog appendTarget = this.dialog;
                        appendTarget.smsCode = (appendTarget.smsCode + message.arg1 + "");
                    }

                    // Example with four views: smsCode "123" makes i 4, so the keypad closes and
                    // focusNext(2) runs; "12" makes i 3, so the cursor moves to index 3. A digit
                    // typed into a full field leaves i equal to the length and reaches the first
                    // branch again.
                    if (i == this.dialog.smsCodeViews.length) {
                        this.dialog.smsKeypad.dismiss();
                        this.dialog.focusNext(2);
                    } else {
                        this.dialog.moveCursor(0, i, View.VISIBLE);
                    }
                } else if (message.arg2 == 1) {
                    // Same append-or-replace rule as the SMS field, applied to newPwd and its
                    // views.
                    int i = this.dialog.newPwd.length();
                    if (i < this.dialog.newPwdViews.length) {
                        this.dialog.newPwdViews[i].setText("*");
                        PayResetPwdDialog appendTarget = this.dialog;
                        appendTarget.newPwd = (appendTarget.newPwd + message.arg1 + "");
                        i++;
                    } else {
                        this.dialog.newPwdViews[(i - 1)].setText("*");
                        PayResetPwdDialog trimTarget = this.dialog;
                        trimTarget.newPwd = trimTarget.newPwd.substring(0, i - 1);
                        PayResetPwdDialog appendTarget = this.dialog;
                        appendTarget.newPwd = (appendTarget.newPwd + message.arg1 + "");
                    }

                    if (i == this.dialog.newPwdViews.length) {
                        this.dialog.newPwdKeypad.dismiss();
                        this.dialog.focusNext(2);
                    } else {
                        this.dialog.moveCursor(1, i, View.VISIBLE);
                    }
                } else if (message.arg2 == 2) {
                    // Same rule again, applied to confirmPwd and its views.
                    int i = this.dialog.confirmPwd.length();
                    if (i < this.dialog.confirmPwdViews.length) {
                        this.dialog.confirmPwdViews[i].setText("*");
                        PayResetPwdDialog appendTarget = this.dialog;
                        appendTarget.confirmPwd = (appendTarget.confirmPwd + message.arg1 + "");
                        i++;
                    } else {
                        this.dialog.confirmPwdViews[(i - 1)].setText("*");
                        PayResetPwdDialog trimTarget = this.dialog;
                        trimTarget.confirmPwd = trimTarget.confirmPwd.substring(0, i - 1);
                        PayResetPwdDialog appendTarget = this.dialog;
                        appendTarget.confirmPwd = (appendTarget.confirmPwd + message.arg1 + "");
                    }

                    if (i == this.dialog.confirmPwdViews.length) {
                        this.dialog.confirmPwdKeypad.dismiss();
                        this.dialog.focusNext(2);
                    } else this.dialog.moveCursor(2, i, View.VISIBLE);
                }
                return;
            case 2:
                // A delete on an empty field does nothing, and obj is read only after that check.
                // obj must be a Boolean, which the key callbacks ensure, or the cast throws
                // ClassCastException.
                if (message.arg2 == 0) {
                    int length = this.dialog.smsCode.length();
                    if (length != 0) {
                        // True clears every view and its selected state. False removes only the
                        // last view's text and the last character; for example, "123" becomes "12"
                        // with the cursor at index 2.
                        if (((Boolean) message.obj).booleanValue()) {
                            for (TextView view : this.dialog.smsCodeViews) {
                                view.setText("");
                                view.setSelected(false);
                            }
                            this.dialog.smsCode = "";
                            length = 0;
                        } else {
                            this.dialog.smsCodeViews[(length - 1)].setText("");
                            this.dialog.smsCode = this.dialog.smsCode.substring(0, length - 1);
                            length -= 1;
                        }

                        this.dialog.moveCursor(0, length, View.VISIBLE);
                        // When the field becomes empty, keypad focus goes to key 0 here and to key
                        // 5 on the two password keypads.
                        if (length == 0)
                            this.dialog.smsKeypad.focusKey(0);
                    }
                } else if (message.arg2 == 1) {
                    int length = this.dialog.newPwd.length();
                    if (length != 0) {
                        if (((Boolean) message.obj).booleanValue()) {
                            for (TextView view : this.dialog.newPwdViews) {
                                view.setText("");
                                view.setSelected(false);
                            }
                            this.dialog.newPwd = "";
                            length = 0;
                        } else {
                            this.dialog.newPwdViews[(length - 1)].setText("");
                            this.dialog.newPwd = this.dialog.newPwd.substring(0, length - 1);
                            length -= 1;
                        }

                        this.dialog.moveCursor(1, length, View.VISIBLE);
                        if (length == 0)
                            this.dialog.newPwdKeypad.focusKey(5);
                    }
                } else if (message.arg2 == 2) {
                    int length = this.dialog.confirmPwd.length();
                    if (length != 0) {
                        if (((Boolean) message.obj).booleanValue()) {
                            for (TextView view : this.dialog.confirmPwdViews) {
                                view.setText("");
                                view.setSelected(false);
                            }
                            this.dialog.confirmPwd = "";
                            length = 0;
                        } else {
                            this.dialog.confirmPwdViews[(length - 1)].setText("");
                            this.dialog.confirmPwd = this.dialog.confirmPwd.substring(0, length - 1);
                            length -= 1;
                        }

                        this.dialog.moveCursor(2, length, View.VISIBLE);
                        if (length == 0)
                            this.dialog.confirmPwdKeypad.focusKey(5);
                    }
                }

                return;
            // 2485 has no body of its own: control leaves the switch and runs the countdown update
            // below. No other case reaches that update, because each returns first.
            case 2485:
        }

        // Both resource reads happen between hookContext and restoreContext, and the restore runs
        // whether or not the countdown has ended.
        PluginResourceHelper.hookContext(this.dialog.context);
        Resources resources = this.dialog.context.getResources();
        Object[] formatArgs = new Object[1];
        formatArgs[0] = String.valueOf(message.arg1);
        // arg1 is the seconds left, as sent by SmsCountdownTask, and is inserted into the label as
        // a string.
        String str = String.format(resources.getString(R.string.dialog_pay_login_get_smscode_btn_time), formatArgs);
        this.dialog.smsButton.setText(str);
        // At zero or below, the countdown label is replaced by the normal request label (formatted
        // with 90), the button is enabled again and countdownTimer is cancelled. For example, arg1
        // 1 only changes the label, while arg1 0 ends the countdown.
        if (message.arg1 <= 0) {
            this.dialog.smsButton.setEnabled(true);
            this.dialog.smsButton.setText(resources.getString(R.string.dialog_pay_login_get_smscode_btn, new Object[]{Integer.valueOf(90)}));
            this.dialog.countdownTimer.cancel();
        }

        PluginResourceHelper.restoreContext(this.dialog.context);
    }
    final PayResetPwdDialog dialog;
}
