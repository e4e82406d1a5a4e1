/*
 * Applies keypad and countdown messages to the dialog's views. what 1 writes a digit, 2 clears
 * one, 3 backs out of the dialog, and 2485 updates the get-code button label. arg2 picks the row:
 * 0 for smsCodeDigitViews and 3 for phoneDigitViews. Cell indexes come from digit counts that the
 * keypad callbacks have already moved.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;

final class PayPolicy5Handler extends Handler {

    final PayPolicy5Dialog dialog;
    
    PayPolicy5Handler(final PayPolicy5Dialog d){
        dialog=d;
    }
    
    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (msg.arg2 == 0){
                    // The sender has already advanced smsCodeDigitCount by the time this runs, so
                    // the digit goes into cell smsCodeDigitCount - 1.
                    dialog.smsCodeDigitViews[dialog.smsCodeDigitCount - 1].setText(msg.arg1 + "");
                    // The open keypad moves to sit over the next empty cell. With 2 digits it is
                    // placed two digitWidths to the right of the first cell.
                    dialog.smsCodeInputHandler.positionWindow(dialog.cursorPosition[0] + dialog.digitWidth * dialog.smsCodeDigitCount, dialog.cursorPosition[1],
                        false);
                    for (int i = 0; i < dialog.smsCodeDigitViews.length; i++){
                        dialog.smsCodeDigitViews[i].setSelected(false);
                    }
                    // After the last digit smsCodeDigitCount equals the length, so no cell is
                    // highlighted.
                    if (dialog.smsCodeDigitCount >= 0 && dialog.smsCodeDigitCount < dialog.smsCodeDigitViews.length){
                        dialog.smsCodeDigitViews[dialog.smsCodeDigitCount].setSelected(true);
                    }
                    
                    // Only a full row closes the keypad and triggers validation, first with 3 and
                    // then with this message's arg2 of 0.
                    if (dialog.smsCodeDigitCount == dialog.smsCodeDigitViews.length){
                        dialog.smsCodeInputHandler.hide();
                        PayPolicy5Dialog.checkInput(dialog, 3);
                        PayPolicy5Dialog.checkInput(dialog, msg.arg2);
                    }
                } else if (msg.arg2 == 3) {
                    // Phone row: the digit lands in cell phoneDigitCount - 1 and the keypad shifts
                    // right. This row passes true to positionWindow, where the code row passes
                    // false.
                    int temp = msg.arg1;
                    dialog.phoneDigitViews[dialog.phoneDigitCount - 1].setText(temp + "");
                    dialog.phoneInputHandler.positionWindow(dialog.cursorPosition[0] + dialog.digitWidth * dialog.phoneDigitCount, dialog.cursorPosition[1],
                            true);
                    // A full phone row hides its keypad and validates with arg2 3. Unlike the code
                    // row, no cell highlight is changed here.
                    if (dialog.phoneDigitCount == dialog.phoneDigitViews.length) {
                        dialog.phoneInputHandler.hide();
                        PayPolicy5Dialog.checkInput(dialog, msg.arg2);
                    }
                }
                break;
            case 2:
                if (msg.arg2 == 0) {
                    // The sender has already decremented smsCodeDigitCount, so it names the last
                    // filled cell. With 3 digits, cell 2 is cleared.
                    dialog.smsCodeDigitViews[dialog.smsCodeDigitCount].setText("");
                    dialog.smsCodeInputHandler.positionWindow(dialog.cursorPosition[0] + dialog.digitWidth * dialog.smsCodeDigitCount, dialog.cursorPosition[1],
                            false);
                    if (dialog.smsCodeDigitViews != null)  {
                        for (int i = 0; i < dialog.smsCodeDigitViews.length; i++) {
                            dialog.smsCodeDigitViews[i].setSelected(false);
                        }
                        if(dialog.smsCodeDigitCount >= 0 && dialog.smsCodeDigitCount < dialog.smsCodeDigitViews.length) {
                            dialog.smsCodeDigitViews[dialog.smsCodeDigitCount].setSelected(true);
                        }
                    }
                } else if (msg.arg2 == 3) {
                    // Phone delete: the count has already been decremented, so it indexes the last
                    // filled cell, which is cleared before the keypad moves back by one cell.
                    dialog.phoneDigitViews[dialog.phoneDigitCount].setText("");
                    dialog.phoneInputHandler.positionWindow(dialog.cursorPosition[0] + dialog.digitWidth * dialog.phoneDigitCount, dialog.cursorPosition[1],
                            true);
                }
                break;
            case 3:
                dialog.onBackPressed();
                break;
            // Countdown tick: resource strings are read only between hookContext and
            // restoreContext, which together bracket this case.
            case 2485:
                PluginResourceHelper.hookContext(dialog.context);
                Resources r = dialog.context.getResources();
                // The label is formatted with the remaining seconds carried in arg1.
                String text = String.format(r.getString(R.string.dialog_pay_login_get_smscode_btn_time),String.valueOf(msg.arg1));
                dialog.getSmsCodeButton.setText(text);
                // At 0 or below, the button becomes clickable again, gets back its plain label,
                // and the timer is cancelled.
                if (msg.arg1 <= 0) {
                    dialog.getSmsCodeButton.setClickable(true);
                    dialog.getSmsCodeButton.setText(r.getString(R.string.dialog_pay_login_get_smscode_btn));
                    // 关闭定时器
                    dialog.countdownTimer.cancel();
                }
                PluginResourceHelper.restoreContext(dialog.context);
                break;
            default:
                // Any other what value is only logged.
                GameLog.log(this,"no handler for "+msg.what, true, Log.VERBOSE);
                break;
        }
        // The highlight is redrawn only for keypad messages, never for countdown ticks.
        if (msg.what == 1 || msg.what == 2 || msg.what == 3) {
            dialog.highlightDigits();
        }
    }
}
