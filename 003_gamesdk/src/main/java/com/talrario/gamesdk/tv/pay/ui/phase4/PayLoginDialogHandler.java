package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Handles the login dialog's keypad and countdown messages. It runs on the looper it is given, so
 * every view update below happens on that thread.
 */
final class PayLoginDialogHandler extends Handler
{
    final PayLoginDialog dialog;

    PayLoginDialogHandler( PayLoginDialog payLoginDialog, Looper looper )
    {
        super( looper );
        dialog = payLoginDialog;
    }

    public final void dispatchMessage( Message message )
    {
        // The base dispatch runs any callback or handleMessage first. The switch below then acts
        // on what in every case.
        super.dispatchMessage( message );
        // Logs what, arg1 and arg2 of every message, whatever its type.
        dialog.logDebug((new StringBuilder("=======msg.what=====")).append(message.what).append("\n=======msg.arg1=====").append(message.arg1).append("\n=======msg.arg2=====").append(message.arg2).toString(), true);
        switch( message.what )
        {
        case 1:
            // digit input; arg2 selects the field: 0 is the SMS code, 3 the phone number
            if(message.arg2 == 0)
            {
                PayLoginDialog.markCodeEntered(dialog);
                int length = dialog.verifyCode.length();
                int newLength;
                // Below codeLength, the digit goes into the next empty box. Once the code is full,
                // the last box and the last character are overwritten, so verifyCode never grows past
                // codeLength. Example: with codeLength 6, "12345" plus 7 gives "123457" and
                // newLength 6; then 8 gives "123458".
                if(length < dialog.codeLength)
                {
                    dialog.codeTVs[length].setText(new StringBuilder(String.valueOf(message.arg1)).toString());
                    dialog.verifyCode = new StringBuilder(String.valueOf(dialog.verifyCode)).append(message.arg1).toString();
                    newLength = length + 1;
                } else
                {
                    dialog.codeTVs[length - 1].setText(new StringBuilder(String.valueOf(message.arg1)).toString());
                    dialog.verifyCode = dialog.verifyCode.substring(0, length - 1);
                    dialog.verifyCode = new StringBuilder(String.valueOf(dialog.verifyCode)).append(message.arg1).toString();
                    newLength = length;
                }
                // Reaching full length hides the code keypad and moves focus to confirm. Otherwise
                // the cursor moves to box newLength.
                if(newLength == dialog.codeLength)
                {
                    dialog.verifyCodePopup.dismiss();
                    dialog.focusConfirm();
                } else
                {
                    dialog.updateCursor(0, newLength, View.VISIBLE);
                }
            } else
            if(message.arg2 == 3)
            {
                int length = dialog.phoneNumber.length();
                int newLength;
                // The phone number is capped at 11 digits, with the same append-or-overwrite rule
                // as the code.
                if(length < 11)
                {
                    dialog.numberTVs[length].setText(new StringBuilder(String.valueOf(message.arg1)).toString());
                    dialog.phoneNumber = new StringBuilder(String.valueOf(dialog.phoneNumber)).append(message.arg1).toString();
                    newLength = length + 1;
                } else
                {
                    dialog.numberTVs[length - 1].setText(new StringBuilder(String.valueOf(message.arg1)).toString());
                    dialog.phoneNumber = dialog.phoneNumber.substring(0, length - 1);
                    dialog.phoneNumber = new StringBuilder(String.valueOf(dialog.phoneNumber)).append(message.arg1).toString();
                    newLength = length;
                }
                // A complete 11-digit number makes the get-code button focusable and focused, and
                // only then hides the phone keypad.
                if(newLength == 11)
                {
                    dialog.getSmsCodeButton.setFocusable(true);
                    dialog.getSmsCodeButton.setFocusableInTouchMode(true);
                    dialog.getSmsCodeButton.requestFocus();
                    dialog.phonePopup.dismiss();
                } else
                {
                    dialog.updateCursor(3, newLength, View.VISIBLE);
                }
            }
            break;
        // what 3 acts as the back key.
        case 3:
            dialog.onBackPressed();
            break;
        case 2:
            // delete; obj tells whether the whole field is cleared
            if(message.arg2 == 0)
            {
                int length = dialog.verifyCode.length();
                // Delete on an empty code does nothing: no clear, no cursor move, no popup.
                if(length != 0)
                {
                    int newLength;
                    // obj must be a Boolean here. Any other type throws ClassCastException, and
                    // null throws NullPointerException.
                    if(((Boolean)message.obj).booleanValue())
                    {
                        TextView codeViews[] = dialog.codeTVs;
                        int count = codeViews.length;
                        int i = 0;
                        while(i < count) 
                        {
                            TextView codeView = codeViews[i];
                            codeView.setText("");
                            codeView.setSelected(false);
                            i++;
                        }
                        dialog.verifyCode = "";
                        newLength = 0;
                    } else
                    {
                        dialog.codeTVs[length - 1].setText("");
                        dialog.verifyCode = dialog.verifyCode.substring(0, length - 1);
                        newLength = length - 1;
                    }
                    dialog.updateCursor(0, dialog.verifyCode.length(), View.VISIBLE);
                    // Once the code is empty, the code keypad popup opens again in mode 0.
                    if(newLength == 0)
                    {
                        dialog.verifyCodePopup.focusKey(0);
                    }
                }
            } else
            if(message.arg2 == 3)
            {
                // Unlike the code branch, a full clear here runs even on an empty number and then
                // reopens the phone keypad.
                if(((Boolean)message.obj).booleanValue())
                {
                    TextView numberViews[] = dialog.numberTVs;
                    int count = numberViews.length;
                    int i = 0;
                    while(i < count) 
                    {
                        numberViews[i].setText("");
                        i++;
                    }
                    dialog.phoneNumber = "";
                } else
                {
                    int length = dialog.phoneNumber.length();
                    // Backspace on an empty number returns early and skips the cursor update.
                    if(length == 0)
                        return;
                    dialog.phoneNumber = dialog.phoneNumber.substring(0, length - 1);
                    dialog.numberTVs[length - 1].setText("");
                }
                if(dialog.phoneNumber.equals(""))
                    dialog.phonePopup.focusKey(1);
                dialog.updateCursor(3, dialog.phoneNumber.length(), View.VISIBLE);
            }
            break;
        case 2485:
            // countdown tick; arg1 holds the seconds left
            PluginResourceHelper.hookContext(dialog.context);
            // At zero or below the countdown ends. Confirm is enabled, the label is reset using
            // 60, the timer is cancelled and cleared, and focus goes back to the phone input,
            // which is also clicked.
            if(message.arg1 <= 0)
            {
                PayLoginDialog.enableSendCode(dialog, true);
                dialog.confirmButton.setEnabled(true);
                String label = String.format(dialog.context.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time), String.valueOf(60));
                dialog.getSmsCodeButton.setText(label);
                if(dialog.downTimer != null)
                {
                    dialog.downTimer.cancel();
                    PayLoginDialog.clearTimer(dialog);
                }
                dialog.layoutLogin.setFocusable(true);
                dialog.layoutLogin.requestFocus();
                dialog.layoutLogin.performClick();
            } else
            {
                String label = String.format(dialog.context.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time), String.valueOf(message.arg1));
                dialog.getSmsCodeButton.setText(label);
            }
            PluginResourceHelper.restoreContext(dialog.context);
            break;
        default:
            break;
        }
    }
}
