/*
 * Applies number-pad events to the phone dialog's two digit rows and drives its resend countdown.
 * msg.what picks the event: 1 puts the digit in arg1 into a box, 2 deletes, 3 closes the pad, and
 * 2485 is a countdown tick with the seconds left in arg1. arg2 picks the row: 0 for the code boxes
 * and 3 for the account digits. The row's index counts filled boxes and is moved by the sender
 * before the message arrives, so this handler only writes text, moves the selection and the pad
 * anchor, and refreshes input state.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;

final class PayPhoneHandler extends Handler {
    final PayPhoneDialogP4 dialog;

    PayPhoneHandler(PayPhoneDialogP4 s) {
        dialog = s;
    }

    /**
     * Overriding dispatchMessage without calling super means every message is handled only by this
     * switch.
     */
    @Override
    public final void dispatchMessage(Message msg) {
        int action;
        switch (msg.what) {
            case 1:
                // sms code
                if (msg.arg2 == 0) {
                    // smsCodeIndex was already advanced by KeyboardCallback, so the digit goes in
                    // box index - 1; for example, the first digit arrives with index 1 and lands
                    // in box 0.
                    dialog.smsCodeViews[dialog.smsCodeIndex - 1].setText(msg.arg1 + "");
                    
                    dialog.onCodeDigitEntered();
                    for(int i=0;i<dialog.smsCodeViews.length;i++){
                    	dialog.smsCodeViews[i].setSelected(false);
                    }
                    // Selection moves to the next empty box; when the index equals the length, no
                    // box is selected.
                    if(dialog.smsCodeIndex>=0&&dialog.smsCodeIndex<dialog.smsCodeViews.length){
                    	dialog.smsCodeViews[dialog.smsCodeIndex].setSelected(true);
                    }
                    
                    // The last box is filled, so the pad closes and checkInput runs with 3 and
                    // then with arg2, which is 0 here.
                    if (dialog.smsCodeIndex == dialog.smsCodeViews.length) {
                        dialog.keypad.hide();
                        dialog.checkInput(3);
                        action = msg.arg2;
                        dialog.checkInput(action);
                    }
                    else{
                    	dialog.keypad.updateAnchorPosition(dialog.smsCodeViews[dialog.smsCodeIndex]);
                    }
                }
                // account
                else if (msg.arg2 == 3) {
                    // The account row uses phoneIndex and phoneKeypad; once it is full, only the
                    // pad is closed and checkInput is called with 3.
                    dialog.phoneDigitViews[dialog.phoneIndex - 1].setText(msg.arg1 + "");

                    if (dialog.phoneIndex == dialog.phoneDigitViews.length) {
                        dialog.phoneKeypad.hide();
                        dialog.checkInput(msg.arg2);
                    }
                    else {
                        dialog.phoneKeypad.updateAnchorPosition(dialog.phoneDigitViews[dialog.phoneIndex]);
                    }
                }
                break;
            case 2:
                // sms code
                if (msg.arg2 == 0) {
                    // obj holds the sender's lastCursorFlag; true wipes every box and resets the
                    // index to 0.
                    if ((Boolean) msg.obj) {
                        for (int i=0;i<dialog.smsCodeViews.length;i++) {
                        	dialog.smsCodeViews[i].setText("");
                        	dialog.smsCodeViews[i].setSelected(false);
                        }
                        dialog.smsCodeIndex = 0;
                    }
                    else {
                    	for(int i=0;i<dialog.smsCodeViews.length;i++){
                    		dialog.smsCodeViews[i].setSelected(false);
                    	}
                        // Otherwise the sender has already decremented smsCodeIndex, so the box at
                        // the index is the one just vacated; for example, with three boxes filled
                        // the index drops to 2 and box 2 is cleared.
                        dialog.smsCodeViews[dialog.smsCodeIndex].setText("");
                    }
                    if(dialog.smsCodeIndex>=0&&dialog.smsCodeIndex<dialog.smsCodeViews.length){
                    	dialog.smsCodeViews[dialog.smsCodeIndex].setSelected(true);
                    }
                    // The pad follows the current box, and at index 0 its focus moves with
                    // focusDigit(5).
                    dialog.keypad.updateAnchorPosition(dialog.smsCodeViews[dialog.smsCodeIndex]);
                    if (dialog.smsCodeIndex == 0) {
                        dialog.keypad.focusDigit(5);
                    }
                }
                // account
                else if (msg.arg2 == 3) {
                    if ((Boolean) msg.obj) {
                        for (TextView textView : dialog.phoneDigitViews) {
                            textView.setText("");
                            textView.setSelected(false);
                        }
                        dialog.phoneIndex = 0;
                    }
                    else {
                        // Unlike the code row, a single account delete leaves the selection on the
                        // other boxes unchanged.
                        dialog.phoneDigitViews[dialog.phoneIndex].setText("");
                    }

                    dialog.phoneKeypad.updateAnchorPosition(dialog.phoneDigitViews[dialog.phoneIndex]);
                    if (dialog.phoneIndex == 0) {
                        dialog.phoneKeypad.focusDigit(5);
                    }
                }
                break;
            case 3:
                if (msg.arg2 == 0) {
                    dialog.keypad.hide();
                }
                else if (msg.arg2 == 3) {
                    dialog.phoneKeypad.hide();
                }
                // Cancel closes the pad for the given row and still runs checkInput with that
                // row's arg2 code.
                action = msg.arg2;
                dialog.checkInput(action);
                break;
            case 2485:
                PluginResourceHelper.hookContext(dialog.context);
                // show remaining seconds on the get-code button
                Resources resource = dialog.context.getResources();
                // The format string receives the seconds as text; for example, arg1 45 fills it
                // with "45".
                String time = String.format(resource.getString(R.string.dialog_pay_login_get_smscode_btn_time),
                        String.valueOf(msg.arg1));
                dialog.getSmsCodeButton.setText(time);

                // At zero or below, the button is enabled again, its label is reset over the text
                // set just above, and codeTimer is cancelled.
                if (msg.arg1 <= 0) {
                    dialog.setSmsCodeButtonEnabled(true);
                    dialog.getSmsCodeButton.setText(resource.getString(R.string.dialog_pay_login_get_smscode_btn));
                    dialog.codeTimer.cancel();
                }
                PluginResourceHelper.restoreContext(dialog.context);
                break;

            default:
                GameLog.log(this, "no handler for " + msg.what, true, 2);
                break;
        }
        // Countdown ticks and unknown codes skip refreshInputState; only input events refresh it.
        if ((msg.what == 1) || (msg.what == 2) || (msg.what == 3)) {
            dialog.refreshInputState();
        }
    }
}
