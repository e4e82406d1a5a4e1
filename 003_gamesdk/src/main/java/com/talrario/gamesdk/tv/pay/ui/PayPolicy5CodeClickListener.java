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
        // Highlight only the cell at codeIndex, or none when codeIndex equals the length.
        if (dialog.codeCells != null){
            for (int i = 0; i < dialog.codeCells.length; i++){
                dialog.codeCells[i].setSelected(false);
            }
            if (dialog.codeIndex >= 0 && dialog.codeIndex < dialog.codeCells.length){
                dialog.codeCells[dialog.codeIndex].setSelected(true);
            }
        }
        dialog.codePad = new NinePadDialog(dialog.context, new PayPolicy5CodeCallback(this));
        if (dialog.codeCells != null) {
            // Without cells, location keeps its last value and the pad opens where it was.
            dialog.codeCells[0].getLocationOnScreen(dialog.location);
        }
        GameLog.log(this,"location[0]:" + dialog.location[0] + "location[1]:" + dialog.location[1], true,
                Log.VERBOSE);
        // Shift right by one cellSpacing for each digit already entered.
        dialog.codePad.positionWindow(dialog.location[0] + dialog.cellSpacing * dialog.codeIndex, dialog.location[1],
                false);
        dialog.codePad.show();
        // With the row full, codeCells[5] is highlighted. This needs at least six cells.
        if (dialog.codeCells != null && dialog.codeIndex == dialog.codeCells.length) {
            dialog.codeCells[5].setSelected(true);
        }
    }
}
