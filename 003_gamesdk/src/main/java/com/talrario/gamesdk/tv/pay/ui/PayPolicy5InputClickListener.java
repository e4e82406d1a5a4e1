package com.talrario.gamesdk.tv.pay.ui;

import android.util.Log;
import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;
import com.talrario.gamesdk.common.GameLog;

final class PayPolicy5InputClickListener implements View.OnClickListener {

    final PayPolicy5Dialog dialog;

    PayPolicy5InputClickListener(final PayPolicy5Dialog d) {
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // A new pad is built on every click and replaces the previous phoneInputHandler reference.
        dialog.phoneInputHandler = new NinePadDialog(dialog.context, new PayPolicy5InputCallback(this));
        // The pad is placed from the first cell's screen position, shifted one digitWidth for
        // each digit entered.
        dialog.phoneDigitViews[0].getLocationOnScreen(dialog.cursorPosition);
        GameLog.log(this, "location[0]:" + dialog.cursorPosition[0] + "location[1]:" + dialog.cursorPosition[1], true,
                Log.VERBOSE);
        dialog.phoneInputHandler.positionWindow(dialog.cursorPosition[0] + dialog.digitWidth * dialog.phoneDigitCount,
                dialog.cursorPosition[1], true);
        dialog.phoneInputHandler.show();
        // When every cell is filled, mark the last cell and reset the submit button background.
        if (dialog.phoneDigitCount == dialog.phoneDigitViews.length) {
            dialog.phoneDigitViews[dialog.phoneDigitCount - 1].setBackgroundResource(R.drawable.pay_input_focus_bg_plus);
            dialog.phoneLayout.setBackgroundResource(R.drawable.user_main_dialog_btn_normal);
        }
    }
}
