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
        // A new pad is built on every click and replaces the previous inputPad reference.
        dialog.inputPad = new NinePadDialog(dialog.context, new PayPolicy5InputCallback(this));
        // The pad is placed from the first cell's screen position, shifted one cellSpacing for
        // each digit entered.
        dialog.inputCells[0].getLocationOnScreen(dialog.location);
        GameLog.log(this, "location[0]:" + dialog.location[0] + "location[1]:" + dialog.location[1], true,
                Log.VERBOSE);
        dialog.inputPad.positionWindow(dialog.location[0] + dialog.cellSpacing * dialog.inputIndex,
                dialog.location[1], true);
        dialog.inputPad.show();
        // When every cell is filled, mark the last cell and reset the submit button background.
        if (dialog.inputIndex == dialog.inputCells.length) {
            dialog.inputCells[dialog.inputIndex - 1].setBackgroundResource(R.drawable.pay_input_focus_bg_plus);
            dialog.submitButton.setBackgroundResource(R.drawable.user_main_dialog_btn_normal);
        }
    }
}
