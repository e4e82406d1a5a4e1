/*
 * Handler that drives PayLoginDialog's keypad input and SMS countdown on the given Looper. Message
 * what 1 enters a digit, 2 deletes, 3 acts as back and 2485 is a countdown tick; for 1 and 2, arg2
 * picks the field. The strings verifyCode and phoneNumber are kept in step with the per-digit
 * TextViews codeTVs and numberTVs. Each change ends by moving the cursor, moving focus or closing
 * a popup.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayLoginDialogHandler extends Handler
{
    final PayLoginDialog dialog;

    PayLoginDialogHandler( PayLoginDialog paylogindialog, Looper looper )
    {
        super( looper );
        dialog = paylogindialog;
    }

    public final void dispatchMessage( Message message )
    {
        // The base dispatch runs first, so a Runnable attached to the message executes before the
        // logging and the switch. Such posted messages normally carry what 0 and fall to default.
        super.dispatchMessage( message );
        dialog.logDebug((new StringBuilder("=======msg.what=====")).append(message.what).append("\n=======msg.arg1=====").append(message.arg1).append("\n=======msg.arg2=====").append(message.arg2).toString(), Boolean.valueOf(true));
        switch( message.what )
        {
        case 1:
            // digit input; arg2 selects the field: 0 is the SMS code, 3 the phone number
            if(message.arg2 == 0)
            {
                PayLoginDialog.markCodeEntered(dialog);
                // The current code length is both the index of the next empty box and the count
                // used to detect a complete code.
                int j2 = dialog.verifyCode.length();
                int j3;
                // Below codeLength the digit fills the next box and is appended; at full length it
                // replaces the last digit instead. Example with codeLength 4: code 123 plus 7 puts
                // 7 in box 3 and gives 1237; typing 5 next gives 1235 and the length stays 4.
                if(j2 < dialog.codeLength)
                {
                    TextView textview = dialog.codeTVs[j2];
                    StringBuilder stringbuilder3 = new StringBuilder(String.valueOf(message.arg1));
                    textview.setText(stringbuilder3.toString());
                    PayLoginDialog paylogindialog4 = dialog;
                    String s3 = paylogindialog4.verifyCode;
                    StringBuilder stringbuilder4 = new StringBuilder(String.valueOf(s3));
                    paylogindialog4.verifyCode = stringbuilder4.append(message.arg1).toString();
                    j3 = j2 + 1;
                } else
                {
                    TextView textview1 = dialog.codeTVs[j2 - 1];
                    StringBuilder stringbuilder5 = new StringBuilder(String.valueOf(message.arg1));
                    textview1.setText(stringbuilder5.toString());
                    dialog.verifyCode = dialog.verifyCode.substring(0, j2 - 1);
                    PayLoginDialog paylogindialog5 = dialog;
                    String s4 = paylogindialog5.verifyCode;
                    StringBuilder stringbuilder6 = new StringBuilder(String.valueOf(s4));
                    paylogindialog5.verifyCode = stringbuilder6.append(message.arg1).toString();
                    j3 = j2;
                }
                // A full code closes the keypad popup and moves focus to confirm; otherwise the
                // cursor moves to the next box.
                if(j3 == dialog.codeLength)
                {
                    dialog.verifyCodePopup.dismiss();
                    dialog.focusConfirm();
                } else
                {
                    dialog.updateCursor(0, j3, 0);
                }
            } else
            if(message.arg2 == 3)
            {
                int j = dialog.phoneNumber.length();
                int k;
                // Phone numbers are fixed at 11 digits and follow the same append-or-replace rule
                // as the code, so numberTVs must hold at least 11 views.
                if(j < 11)
                {
                    TextView textview2 = dialog.numberTVs[j];
                    StringBuilder stringbuilder = new StringBuilder(String.valueOf(message.arg1));
                    textview2.setText(stringbuilder.toString());
                    PayLoginDialog paylogindialog = dialog;
                    String s = paylogindialog.phoneNumber;
                    StringBuilder stringbuilder1 = new StringBuilder(String.valueOf(s));
                    paylogindialog.phoneNumber = stringbuilder1.append(message.arg1).toString();
                    k = j + 1;
                } else
                {
                    TextView textview3 = dialog.numberTVs[j - 1];
                    StringBuilder stringbuilder2 = new StringBuilder(String.valueOf(message.arg1));
                    textview3.setText(stringbuilder2.toString());
                    dialog.phoneNumber = dialog.phoneNumber.substring(0, j - 1);
                    PayLoginDialog paylogindialog1 = dialog;
                    String s1 = paylogindialog1.phoneNumber;
                    StringBuilder stringbuilder7 = new StringBuilder(String.valueOf(s1));
                    paylogindialog1.phoneNumber = stringbuilder7.append(message.arg1).toString();
                    k = j;
                }
                // At the 11th digit the get-code button is made focusable and takes focus before
                // the phone popup is dismissed; below 11 digits only the cursor advances.
                if(k == 11)
                {
                    dialog.getSmsCodeButton.setFocusable(true);
                    dialog.getSmsCodeButton.setFocusableInTouchMode(true);
                    dialog.getSmsCodeButton.requestFocus();
                    dialog.phonePopup.dismiss();
                } else
                {
                    dialog.updateCursor(3, k, 0);
                }
            }
            break;
        // The back message is handed to the dialog's own back handling.
        case 3:
            dialog.onBackPressed();
            break;
        case 2:
            // delete; obj tells whether the whole field is cleared
            if(message.arg2 == 0)
            {
                // An empty code ignores deletes, and obj is read only when there is something to
                // delete; obj must then be a Boolean or the cast fails.
                int i = dialog.verifyCode.length();
                if(i != 0)
                {
                    int j1;
                    // Clearing blanks every box and also unselects it; a single delete blanks only
                    // the last filled box.
                    if(((Boolean)message.obj).booleanValue())
                    {
                        TextView atextview[] = dialog.codeTVs;
                        int k1 = atextview.length;
                        int l1 = 0;
                        while(l1 < k1) 
                        {
                            TextView textview4 = atextview[l1];
                            textview4.setText("");
                            textview4.setSelected(false);
                            l1++;
                        }
                        dialog.verifyCode = "";
                        j1 = 0;
                    } else
                    {
                        dialog.codeTVs[i - 1].setText("");
                        dialog.verifyCode = dialog.verifyCode.substring(0, i - 1);
                        j1 = i - 1;
                    }
                    dialog.updateCursor(0, dialog.verifyCode.length(), 0);
                    // When the code becomes empty, key 0 of the code popup takes focus.
                    if(j1 == 0)
                    {
                        dialog.verifyCodePopup.focusKey(0);
                    }
                }
            } else
            if(message.arg2 == 3)
            {
                // For the phone field obj is read before any emptiness check, so a clear request
                // on an empty number still runs. A single delete on an empty number returns
                // without moving the cursor.
                if(((Boolean)message.obj).booleanValue())
                {
                    TextView atextview1[] = dialog.numberTVs;
                    int l = atextview1.length;
                    int i1 = 0;
                    while(i1 < l) 
                    {
                        atextview1[i1].setText("");
                        i1++;
                    }
                    dialog.phoneNumber = "";
                } else
                {
                    int k2 = dialog.phoneNumber.length();
                    if(k2 == 0)
                        return;
                    dialog.phoneNumber = dialog.phoneNumber.substring(0, k2 - 1);
                    dialog.numberTVs[k2 - 1].setText("");
                }
                // An emptied number moves popup focus to key 1, not key 0 as for the code field.
                if(dialog.phoneNumber.equals(""))
                    dialog.phonePopup.focusKey(1);
                dialog.updateCursor(3, dialog.phoneNumber.length(), 0);
            }
            break;
        case 2485:
            // countdown tick; arg1 holds the seconds left
            PluginResourceHelper.hookContext(dialog.context);
            // A tick of 0 or less ends the countdown. Sending and confirming are enabled again,
            // the label shows 60, and the timer is cancelled and cleared. Then layoutLogin gets
            // focus and a click.
            if(message.arg1 <= 0)
            {
                PayLoginDialog.enableSendCode(dialog, true);
                dialog.confirmButton.setEnabled(true);
                String s1 = String.format(dialog.context.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time), new Object[] {
                    String.valueOf(60)
                });
                dialog.getSmsCodeButton.setText(s1);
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
                // Any other tick writes the seconds left into the same format string; for arg1 45,
                // the label shows 45 where the final tick shows 60.
                String s2 = String.format(dialog.context.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time), new Object[] {
                    String.valueOf(message.arg1)
                });
                dialog.getSmsCodeButton.setText(s2);
            }
            PluginResourceHelper.restoreContext(dialog.context);
            break;
        default:
            break;
        }
    }
}
