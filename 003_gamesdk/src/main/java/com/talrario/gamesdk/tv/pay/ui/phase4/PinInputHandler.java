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
            case 1:
                if (message.arg2 == 0) {
                    PayPhoneDialogP4.hideErrorTips(this.dialog);
                    length = this.dialog.smsCodeText.length();
                    if (length < this.dialog.smsCodeLength) {
                        this.dialog.smsCodeViews[length].setText(new StringBuilder(String.valueOf(message.arg1)).toString());
                        this.dialog.smsCodeText = new StringBuilder(String.valueOf(this.dialog.smsCodeText)).append(message.arg1).toString();
                        length++;
                    } else {
                        this.dialog.smsCodeViews[length - 1].setText(new StringBuilder(String.valueOf(message.arg1)).toString());
                        this.dialog.smsCodeText = this.dialog.smsCodeText.substring(0, length - 1);
                        this.dialog.smsCodeText = new StringBuilder(String.valueOf(this.dialog.smsCodeText)).append(message.arg1).toString();
                    }
                    if (length == this.dialog.smsCodeLength) {
                        this.dialog.submitButton.setEnabled(true);
                        this.dialog.submitButton.setFocusable(true);
                        this.dialog.submitButton.setFocusableInTouchMode(true);
                        this.dialog.submitButton.requestFocus();
                        this.dialog.smsKeypad.hide();
                        return;
                    }
                    this.dialog.moveCursor(0, length, 0);
                    return;
                } else if (message.arg2 == 3) {
                    length = this.dialog.phoneNumber.length();
                    if (length < 11) {
                        this.dialog.phoneNumberViews[length].setText(new StringBuilder(String.valueOf(message.arg1)).toString());
                        this.dialog.phoneNumber = new StringBuilder(String.valueOf(this.dialog.phoneNumber)).append(message.arg1).toString();
                        length++;
                    } else {
                        this.dialog.phoneNumberViews[length - 1].setText(new StringBuilder(String.valueOf(message.arg1)).toString());
                        this.dialog.phoneNumber = this.dialog.phoneNumber.substring(0, length - 1);
                        this.dialog.phoneNumber = new StringBuilder(String.valueOf(this.dialog.phoneNumber)).append(message.arg1).toString();
                    }
                    if (length == 11) {
                        this.dialog.sendCodeButton.setFocusable(true);
                        this.dialog.sendCodeButton.setFocusableInTouchMode(true);
                        this.dialog.sendCodeButton.requestFocus();
                        this.dialog.phoneKeypad.hide();
                        return;
                    }
                    this.dialog.moveCursor(3, length, 0);
                    return;
                } else {
                    return;
                }
            case 2:
                if (message.arg2 == 0) {
                    length = this.dialog.smsCodeText.length();
                    if (length != 0) {
                        if (((Boolean) message.obj).booleanValue()) {
                            for (TextView textView : this.dialog.smsCodeViews) {
                                textView.setText("");
                                textView.setSelected(false);
                            }
                            length = 0;
                            this.dialog.smsCodeText = "";
                        } else {
                            int i = length - 1;
                            this.dialog.smsCodeViews[i].setText("");
                            this.dialog.smsCodeText = this.dialog.smsCodeText.substring(0, i);
                            length = i;
                        }
                        this.dialog.moveCursor(0, this.dialog.smsCodeText.length(), 0);
                        if (length == 0) {
                            this.dialog.smsKeypad.show(0);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (message.arg2 != 3) {
                    return;
                } else {
                    if (((Boolean) message.obj).booleanValue()) {
                        for (TextView textView2 : this.dialog.phoneNumberViews) {
                            textView2.setText("");
                        }
                        this.dialog.phoneNumber = "";
                    } else {
                        length = this.dialog.phoneNumber.length();
                        if (length == 0) {
                            return;
                        }
                        this.dialog.phoneNumber = this.dialog.phoneNumber.substring(0, length - 1);
                        this.dialog.phoneNumberViews[length - 1].setText("");
                    }
                    if (this.dialog.phoneNumber.equals("")) {
                        this.dialog.phoneKeypad.show(1);
                    }
                    this.dialog.moveCursor(3, this.dialog.phoneNumber.length(), 0);
                    return;
                }
            case 3:
                if (this.dialog.phoneKeypad != null && this.dialog.phoneKeypad.isShowing()) {
                    this.dialog.phoneKeypad.hide();
                    if (this.dialog.phoneNumber.length() == 11) {
                        this.dialog.sendCodeButton.setFocusable(true);
                        this.dialog.sendCodeButton.setFocusableInTouchMode(true);
                        this.dialog.sendCodeButton.requestFocus();
                        return;
                    }
                    return;
                } else if (this.dialog.smsKeypad != null && this.dialog.smsKeypad.isShowing()) {
                    this.dialog.smsKeypad.hide();
                    if (this.dialog.smsCodeText.length() < this.dialog.smsCodeLength) {
                        if (this.dialog.smsCodeText.length() != 0) {
                            PluginResourceHelper.hookContext(this.dialog.context);
                            this.dialog.submitButton.setEnabled(false);
                            this.dialog.inputErrorView.setText(this.dialog.context.getResources().getString(R.string.tv_input_error_code));
                            PluginResourceHelper.restoreContext(this.dialog.context);
                            this.dialog.inputErrorView.setVisibility(View.VISIBLE);
                            this.dialog.lockTimeView.setVisibility(View.INVISIBLE);
                            return;
                        }
                        return;
                    }
                    this.dialog.submitButton.setEnabled(true);
                    this.dialog.submitButton.setFocusable(true);
                    this.dialog.submitButton.setFocusableInTouchMode(true);
                    this.dialog.submitButton.requestFocus();
                    return;
                } else {
                    return;
                }
            case 2485:
                PluginResourceHelper.hookContext(this.dialog.context);
                if (message.arg1 <= 0) {
                    PayPhoneDialogP4.setSendCodeEnabled(this.dialog, true);
                    String format = String.format(this.dialog.context.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time), String.valueOf(90));
                    this.dialog.sendCodeButton.setText(format);
                    if (this.dialog.countdownTimer != null) {
                        this.dialog.countdownTimer.cancel();
                        PayPhoneDialogP4.onCountdownFinished(this.dialog);
                    }
                } else {
                    String format2 = String.format(this.dialog.context.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time), String.valueOf(message.arg1));
                    this.dialog.sendCodeButton.setText(format2);
                }
                PluginResourceHelper.restoreContext(this.dialog.context);
                return;
            default:
                GameLog.logDebug(this, "no handler for " + message.what, true);
                return;
        }
    }
}
