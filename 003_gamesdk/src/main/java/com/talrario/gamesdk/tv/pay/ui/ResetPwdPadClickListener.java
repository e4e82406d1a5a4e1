/*
 * Opens a nine-pad for the first password row. It records the first view's screen position in
 * inputIndexes, highlights the slot at pwdLength and anchors the keypad there.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;

/**
 * 处理九宫格键盘的出现（第一次输入）
 *
 */
final class ResetPwdPadClickListener implements View.OnClickListener {
    final PayResetPwdDialog owner;

    ResetPwdPadClickListener(PayResetPwdDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.pwdInput = new NinePadDialog(owner.context2, new ResetPwdPadCallback(this));
        owner.pwdViews[0].getLocationOnScreen(owner.inputIndexes);

        for(int i = 0; i < owner.pwdViews.length; i++){
            owner.pwdViews[i].setSelected(false);
        }
        //添加选中变色
        if((owner.pwdLength >= 0) && (owner.pwdLength < owner.pwdViews.length)){
            owner.pwdViews[owner.pwdLength].setSelected(true);
            owner.pwdInput.showAtAnchor(owner.pwdViews[owner.pwdLength]);
        } else {
            // When every slot is filled, pwdLength equals the view count, so the keypad anchors on
            // the last view; with four views, that is index 3.
            owner.pwdInput.showAtAnchor(owner.pwdViews[owner.pwdLength - 1]);
        }

    }
}
