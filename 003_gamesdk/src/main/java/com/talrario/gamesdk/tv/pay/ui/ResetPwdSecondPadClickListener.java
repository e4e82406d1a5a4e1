/*
 * Opens a nine-pad for the confirmation row through PwdInputBridge, using the same steps as the
 * first-row listener but on confirmPwdViews and confirmPwdLength.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;

/**
 * 处理九宫格键盘的出现（第二次输入）
 *
 */
final class ResetPwdSecondPadClickListener implements View.OnClickListener {
    final PayResetPwdDialog owner;

    ResetPwdSecondPadClickListener(PayResetPwdDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.confirmPwdInput = new NinePadDialog(owner.context2, new PwdInputBridge(this));
        // inputIndexes is shared with the first-row listener, so it holds the position of
        // whichever row opened a keypad last.
        owner.confirmPwdViews[0].getLocationOnScreen(owner.inputIndexes);

        for(int i = 0; i < owner.confirmPwdViews.length; i++){
            owner.confirmPwdViews[i].setSelected(false);
        }
        //添加选中变色
        if((owner.confirmPwdLength >= 0) && (owner.confirmPwdLength < owner.confirmPwdViews.length)){
            owner.confirmPwdViews[owner.confirmPwdLength].setSelected(true);
            owner.confirmPwdInput.showAtAnchor(owner.confirmPwdViews[owner.confirmPwdLength]);
        } else {
            // For a full row, where confirmPwdLength equals the view count, the keypad anchors on
            // the last view.
            owner.confirmPwdInput.showAtAnchor(owner.confirmPwdViews[owner.confirmPwdLength - 1]);
        }
    }
}
