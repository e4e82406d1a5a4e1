/*
 * Applies number-pad and countdown events to the login panel, reading and writing the panel's
 * package-visible fields directly. Each message's what selects the action. MOVE_CURSOR adds the
 * digit in arg1, DEL_NUMBER removes one or all digits, HIDE_TIP closes whichever number pad is
 * open, SMS_CODE_COUNT_DOWN relabels the get-code button, and 999 re-runs the scan-login query.
 * For digit messages arg2 picks the field, 0 for the SMS code and 3 for the phone number. After
 * each edit the handler either moves the blinking cursor to the next slot or, when the field is
 * full, passes focus onward.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * 登陆处理类
 */
final class PayLoginHandler extends Handler {
    /**
     * Target panel. The handler keeps no state of its own and acts only through this reference.
     */
    final PayLoginPanel panel;

    PayLoginHandler(PayLoginPanel panel, Looper mainLooper) {
        super(mainLooper);
        this.panel = panel;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // The base dispatch runs first, so a posted callback or handleMessage still sees the
        // message; the switch below acts on what after it.
        super.dispatchMessage(msg);
        switch (msg.what) {
        case PayLoginPanel.MOVE_CURSOR:
            // SMS code: while slots remain, the digit fills the next empty one, and once all six
            // are full a new digit overwrites the last. Example: "12345" plus 6 gives old 6, so
            // the pad closes and login takes focus; "123" plus 4 gives old 4 and the cursor moves
            // to slot 4.
            if (msg.arg2 == 0) {
                int old = panel.smsCode.length();
                if (old < panel.smsDigitViews.length) {
                    panel.smsDigitViews[old++]
                            .setText(String.valueOf(msg.arg1));
                    panel.smsCode += msg.arg1;
                } else {
                    panel.smsDigitViews[old - 1].setText(String
                            .valueOf(msg.arg1));
                    panel.smsCode = panel.smsCode.substring(0, old - 1);
                    panel.smsCode += msg.arg1;
                }
                // Here old is the length after the edit: it was incremented in the fill branch, or
                // already equalled the array size in the overwrite branch.
                if (old == panel.smsDigitViews.length) {
                    panel.smsTipPopup.dismiss();
                    panel.loginButton.setEnabled(true);
                    panel.loginButton.setFocusable(true);
                    panel.loginButton.setFocusableInTouchMode(true);
                    panel.loginButton.requestFocus();
                } else {
                    panel.moveCursor(0, old, View.VISIBLE);
                }
            } else if (msg.arg2 == 3) {
                // Phone number: same fill-or-overwrite rule with a fixed limit of 11, the size of
                // phoneDigitViews; when full, focus goes to the get-code button instead of login.
                int old = panel.phoneNumber.length();
                if (old < 11) {
                    panel.phoneDigitViews[old++].setText(String
                            .valueOf(msg.arg1));
                    panel.phoneNumber += msg.arg1;
                } else {
                    panel.phoneDigitViews[old - 1].setText(String
                            .valueOf(msg.arg1));
                    panel.phoneNumber = panel.phoneNumber.substring(0,
                            old - 1);
                    panel.phoneNumber += msg.arg1;
                }
                if (old == 11) {
                    panel.getSmsCodeButton.setFocusable(true);
                    panel.getSmsCodeButton
                            .setFocusableInTouchMode(true);
                    panel.getSmsCodeButton.requestFocus();
                    panel.phoneTipPopup.dismiss();
                } else {
                    panel.moveCursor(3, old, View.VISIBLE);
                }
            }
            break;
        case PayLoginPanel.DEL_NUMBER:
            if (msg.arg2 == 0) {
                int old = panel.smsCode.length();
                // Nothing to delete, so the cursor is left where it is.
                if (old == 0) {
                    // do nothing
                } else {
                    // obj must be a non-null Boolean, because unboxing null here throws.
                    boolean clearAll = (Boolean) msg.obj;
                    int index = old - 1;
                    if (clearAll) {
                        for (TextView view : panel.smsDigitViews) {
                            view.setText("");
                            view.setSelected(false);
                        }
                        panel.smsCode = "";
                        index = 0;
                    } else {
                        panel.smsDigitViews[index].setText("");
                        panel.smsCode = panel.smsCode.substring(0,
                                index);
                    }
                    panel.moveCursor(0,
                            panel.smsCode.length(), View.VISIBLE);
                    // Index 0 means the code is now empty (clear-all, or the only digit deleted),
                    // so the pad's key focus is reset.
                    if (index == 0) {
                        panel.smsTipPopup.focusKey(0);
                    }
                }
            } else if (msg.arg2 == 3) {
                // Unlike the code branch, obj is read before the empty check, so clear-all runs
                // even on an empty number; a single delete on an empty number breaks out before
                // the cursor is touched.
                boolean clearAll = (Boolean) msg.obj;
                if (clearAll) {
                    for (TextView view : panel.phoneDigitViews) {
                        view.setText("");
                    }
                    panel.phoneNumber = "";
                } else {
                    int old = panel.phoneNumber.length();
                    if (old == 0) {
                        break;
                    }
                    panel.phoneNumber = panel.phoneNumber
                            .substring(0, old - 1);
                    panel.phoneDigitViews[old - 1].setText("");
                }
                if (panel.phoneNumber.equals("")) {
                    panel.phoneTipPopup
                            .focusKey(1);
                }
                panel.moveCursor(3,
                        panel.phoneNumber.length(), View.VISIBLE);
            }
            break;
            
        case PayLoginPanel.HIDE_TIP:
            // Only one pad is closed per message, and the phone pad wins when both are showing.
            if (panel.phoneTipPopup != null
                    && panel.phoneTipPopup.isShowing()) {
                panel.phoneTipPopup.dismiss();
                if (panel.phoneNumber.length() == 11) {
                    panel.getSmsCodeButton.setFocusable(true);
                    panel.getSmsCodeButton.setFocusableInTouchMode(true);
                    panel.getSmsCodeButton.requestFocus();
                    
                }
            } else if (panel.smsTipPopup != null
                    && panel.smsTipPopup.isShowing()) {
                panel.smsTipPopup.dismiss();
                // A partial code of 1 to 5 digits disables login and shows the code error; an
                // empty code only closes the pad; a full code enables and focuses login.
                if (panel.smsCode.length() < panel.smsDigitViews.length) {
                    if (panel.smsCode.length() != 0) {
                        // Both string reads in this class sit between hookContext and
                        // restoreContext.
                        PluginResourceHelper.hookContext(PayLoginPanel.context);
                        panel.loginButton.setEnabled(false);
                        panel.smsCodeErrorView
                                .setVisibility(View.VISIBLE);
                        panel.smsCodeErrorView
                                .setText(PayLoginPanel.context.getResources()
                                .getString(R.string.tv_input_error_code));
                        panel.phoneErrorView
                                .setVisibility(View.INVISIBLE);
                        PluginResourceHelper.restoreContext(PayLoginPanel.context);
                    }
                } else {
                    panel.loginButton.setEnabled(true);
                    panel.loginButton.setFocusable(true);
                    panel.loginButton.setFocusableInTouchMode(true);
                    panel.loginButton.requestFocus();
                }
            }
            break;
        case PayLoginPanel.SMS_CODE_COUNT_DOWN:
            PluginResourceHelper.hookContext(PayLoginPanel.context);
            String lastString = "";
            // arg1 is the seconds left. Zero or less ends the countdown: the button is re-enabled
            // with its label formatted for 90, the timer is cancelled and cleared, and the phone
            // field becomes focusable again.
            if (msg.arg1 <= 0) {
                panel.getSmsCodeButton.setEnabled(true);
                lastString = String
                        .format(PayLoginPanel.context.getResources()
                               .getString(R.string.dialog_pay_login_get_smscode_btn_time),String
                               .valueOf(90));
                panel.getSmsCodeButton.setText(lastString);
                if (panel.countdownTimer != null) {
                    panel.countdownTimer.cancel();
                    panel.countdownTimer = null;
                }
                panel.phoneNumberContainer.setFocusable(true);
            } else {
                String getPwd = String
                        .format(PayLoginPanel.context.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time), String
                                .valueOf(msg.arg1));
                panel.getSmsCodeButton.setText(getPwd);
            }
            PluginResourceHelper.restoreContext(PayLoginPanel.context);
            break;
        case 999:
            // Sends no query when the panel has no QR key; the panel's showPhoneLogin and release
            // drop queued 999 messages.
            panel.startQrPolling();
            break;
        default:
            break;
        }
    }

}
