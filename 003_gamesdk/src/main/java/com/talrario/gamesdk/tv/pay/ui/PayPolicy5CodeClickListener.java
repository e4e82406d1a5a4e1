package com.talrario.gamesdk.tv.pay.ui;

import android.util.Log;
import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;
import com.talrario.gamesdk.common.GameLog;

final class PayPolicy5CodeClickListener implements View.OnClickListener {

    final PayPolicy5Dialog dialog;
    
    PayPolicy5CodeClickListener(final PayPolicy5Dialog d){
        dialog=d;
    }
    
    @Override
    public void onClick(View v) {
        // Highlight only the cell at smsCodeDigitCount, or none when it equals the length.
        if (dialog.smsCodeDigitViews != null){
            for (int i = 0; i < dialog.smsCodeDigitViews.length; i++){
                dialog.smsCodeDigitViews[i].setSelected(false);
            }
            if (dialog.smsCodeDigitCount >= 0 && dialog.smsCodeDigitCount < dialog.smsCodeDigitViews.length){
                dialog.smsCodeDigitViews[dialog.smsCodeDigitCount].setSelected(true);
            }
        }
        dialog.smsCodeInputHandler = new NinePadDialog(dialog.context, new PayPolicy5CodeCallback(this));
        if (dialog.smsCodeDigitViews != null) {
            // Without cells, location keeps its last value and the pad opens where it was.
            dialog.smsCodeDigitViews[0].getLocationOnScreen(dialog.cursorPosition);
        }
        GameLog.log(this,"location[0]:" + dialog.cursorPosition[0] + "location[1]:" + dialog.cursorPosition[1], true,
                Log.VERBOSE);
        // Shift right by one digitWidth for each digit already entered.
        dialog.smsCodeInputHandler.positionWindow(dialog.cursorPosition[0] + dialog.digitWidth * dialog.smsCodeDigitCount, dialog.cursorPosition[1],
                false);
        dialog.smsCodeInputHandler.show();
        // With the row full, smsCodeDigitViews[5] is highlighted. This needs at least six cells.
        if (dialog.smsCodeDigitViews != null && dialog.smsCodeDigitCount == dialog.smsCodeDigitViews.length) {
            dialog.smsCodeDigitViews[5].setSelected(true);
        }
    }
}
