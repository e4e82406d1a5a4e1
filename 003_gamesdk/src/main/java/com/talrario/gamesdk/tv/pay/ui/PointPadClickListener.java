package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;

/**
 * 九宫格键盘出现
 */
final class PointPadClickListener implements View.OnClickListener {
    final PayUserPointDialog owner;

    PointPadClickListener(PayUserPointDialog dialog) {
        this.owner = dialog;

    }

    @Override
    public void onClick(View v) {

        // Highlights the next empty slot. Once every slot is filled, nothing is highlighted.
        if (owner.pwdTextViews != null) {
            for (int i = 0; i < owner.pwdTextViews.length; i++) {
                owner.pwdTextViews[i].setSelected(false);
            }
            //添加选中变色
            if ((owner.inputLength >= 0) && (owner.inputLength < owner.pwdTextViews.length))
                owner.pwdTextViews[owner.inputLength].setSelected(true);
        }
        // A new keypad is created on every click.
        owner.passwordKeypad = new NinePadDialog(owner.context, new PointPadCallback(this));
        if (owner.pwdTextViews != null) {
            // cursorPosition receives the first view's screen x and y. If pwdTextViews is null, cursorPosition
            // keeps its previous values.
            owner.pwdTextViews[0].getLocationOnScreen(owner.cursorPosition);
        }
        owner.logDebug("location[0]:" + owner.cursorPosition[0] + "location[1]:"
                + owner.cursorPosition[1], true);

        // Uses the same offset as the handler: first view x plus inputLength times digitWidth.
        owner.passwordKeypad.positionWindow(owner.cursorPosition[0] + owner.inputLength * owner.digitWidth, owner.cursorPosition[1], true);
        owner.passwordKeypad.show();
        owner.logDebug("========padView.show()=======",
                true);
    }
}
