/*
 * Handler on a given looper that carries out input events for the bind-number dialog: digits and
 * deletes for the verification code and the phone number, a back action, and countdown ticks for
 * the SMS code button. Each branch edits the dialog's digit strings (verifyCode, phoneNumber) in
 * step with their per-digit TextViews. Each string's length is therefore the cursor index passed
 * to updateCursor. When an input reaches full length, its keyboard is dismissed instead of a
 * cursor being drawn.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayBindNumDialogHandler extends Handler {
    final PayBindNumDialog dialog;

    PayBindNumDialogHandler(PayBindNumDialog dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // The superclass dispatch runs first, so any callback or handleMessage work happens before
        // the switch below, which still acts on every message.
        super.dispatchMessage(msg);
        dialog.logDebug("=======msg.what=====" + msg.what + "\n=======msg.arg1=====" + msg.arg1
                + "\n=======msg.arg2=====" + msg.arg2, true);
        switch (msg.what) {
        // digit entered; arg1 is the digit, arg2 selects the code (0) or phone number (3) input
        case 1:
            if (msg.arg2 == 0) {
                PayBindNumDialog.markCodeEdited(dialog);
                int length = dialog.verifyCode.length();
                int cursor;
                // A full code is not extended; its last digit is overwritten. For example, with
                // codeLength 4 and code "1234", digit 7 gives "1237" and the cursor stays at 4.
                if (length >= dialog.codeLength) {
                    dialog.smsCodeTVs[(length -1)].setText(msg.arg1 + "");
                    dialog.verifyCode = dialog.verifyCode.substring(0, length-1);
                    dialog.verifyCode = dialog.verifyCode + msg.arg1;
                    cursor = length;
                } else {
                    dialog.smsCodeTVs[length].setText(msg.arg1 + "");
                    dialog.verifyCode = dialog.verifyCode + msg.arg1;
                    cursor = length+1;
                }
                // Reaching full length closes the code keyboard and enables confirm instead of
                // redrawing the cursor.
                if (cursor == dialog.codeLength) {
                    dialog.codeKeyboard.dismiss();
                    dialog.enableConfirm();
                } else {
                    dialog.updateCursor(0, cursor, View.VISIBLE);
                }
            } else if (msg.arg2 == 3) {
                int length = dialog.phoneNumber.length();
                int cursor;
                // 11 digits is the full length here. With 7 digits entered, digit 5 fills
                // phoneNumberTVs[7] and the cursor becomes 8.
                if (length >= 11) {
                    dialog.phoneNumberTVs[(length -1)].setText(msg.arg1 + "");
                    dialog.phoneNumber = dialog.phoneNumber.substring(0, length-1);
                    dialog.phoneNumber = dialog.phoneNumber + msg.arg1;
                    cursor = length;
                } else {
                    dialog.phoneNumberTVs[length].setText(msg.arg1 + "");
                    dialog.phoneNumber = dialog.phoneNumber + msg.arg1;
                    cursor = length+1;
                }
                // A complete number makes the SMS code button focusable and moves focus to it
                // before the number keyboard is dismissed.
                if (cursor == 11) {
                    dialog.getSmsCodeBtn.setFocusable(true);
                    dialog.getSmsCodeBtn.setFocusableInTouchMode(true);
                    dialog.getSmsCodeBtn.requestFocus();
                    dialog.numberKeyboard.dismiss();
                } else {
                    dialog.updateCursor(3, cursor, View.VISIBLE);
                }
            }
            break;
        // delete; obj tells whether the whole input is cleared
        case 2:
            if (msg.arg2 == 0) {
                int length = dialog.verifyCode.length();
                // Deleting from an empty code does nothing: no cursor update and no key refocus.
                if (length != 0) {
                    int cursor;
                    // msg.obj must be a Boolean; a null obj throws on unboxing.
                    if ((Boolean) msg.obj) {
                        for (TextView digitView : dialog.smsCodeTVs) {
                            digitView.setText("");
                            digitView.setSelected(false);
                        }
                        dialog.verifyCode = "";
                        cursor = 0;
                    } else {
                        dialog.smsCodeTVs[(length-1)].setText("");
                        dialog.verifyCode = dialog.verifyCode.substring(0, (length-1));
                        cursor = (length-1);
                    }
                    // The cursor is redrawn, visible, at the new length, whether one digit or all
                    // of them were removed.
                    dialog.updateCursor(0, dialog.verifyCode.length(), View.VISIBLE);
                    // Once the code is empty, focus returns to key 0 of the code keyboard.
                    if (cursor == 0) {
                        dialog.codeKeyboard.focusKey(0);
                    }
                }
            } else if (msg.arg2 == 3) {
                // Unlike the code branch, a full clear runs even on an empty number, and the digit
                // views' selection state is left untouched.
                if ((Boolean) msg.obj) {
                    TextView[] numberViews = dialog.phoneNumberTVs;
                    for (TextView digitView : numberViews) {
                        digitView.setText("");
                    }
                    dialog.phoneNumber = "";

                } else {
                    int length = dialog.phoneNumber.length();
                    // Returning here also skips the key refocus and cursor update below.
                    if (length == 0) {
                        return;
                    }
                    dialog.phoneNumber = dialog.phoneNumber.substring(0, (length-1));
                    dialog.phoneNumberTVs[(length-1)].setText("");
                }

                // An empty number moves number-keyboard focus to key 1.
                if (dialog.phoneNumber.equals("")) {
                    dialog.numberKeyboard.focusKey(1);
                }
                dialog.updateCursor(3, dialog.phoneNumber.length(), View.VISIBLE);
            }
            break;
        case 3:
            // Message 3 hands off to the dialog's back handling.
            dialog.onBackPressed();
            break;
        // SMS code countdown tick; arg1 is the remaining seconds
        case 2485:
            // Resource strings are read between hookContext and restoreContext, and restore runs
            // after either branch.
            PluginResourceHelper.hookContext(dialog.context);
            // At zero or below, the SMS button and confirm are re-enabled and the label shows the
            // 60-second text again. The timer is cancelled and cleared, and focus returns to the
            // phone input, whose click is then performed.
            if (msg.arg1 <= 0) {
                PayBindNumDialog.enableSmsButton(dialog, true);
                dialog.confirmButton.setEnabled(true);
                String smsText = String.format(dialog.context.getResources().getString(
                        R.string.dialog_pay_login_get_smscode_btn_time),
                        String.valueOf(60));
                dialog.getSmsCodeBtn.setText(smsText);

                if (dialog.countdownTimer != null) {
                    dialog.countdownTimer.cancel();
                    PayBindNumDialog.clearCountdownTimer(dialog);
                }
                dialog.phoneInputLayout.setFocusable(true);
                dialog.phoneInputLayout.requestFocus();
                dialog.phoneInputLayout.performClick();
            } else {
                // While counting down, the label is formatted with the remaining seconds; for
                // example, arg1 45 shows 45.
                String smsText = String.format(dialog.context.getResources().getString(
                        R.string.dialog_pay_login_get_smscode_btn_time),
                        String.valueOf(msg.arg1));
                dialog.getSmsCodeBtn.setText(smsText);
            }
            PluginResourceHelper.restoreContext(dialog.context);
            break;
        }
    }
}
