/*
 * Sends nine-pad events for the reset dialog's first password row as handler messages 1 (digit), 2
 * (delete) and 3 (cancel), each with arg2 set to 1. Unlike PointPadCallback, it never changes
 * pwdLength itself.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.CursorListener;

/**
 * 点击九宫格键盘的回调（第一次输入）
 *
 */
final class ResetPwdPadCallback implements CursorListener {
    final ResetPwdPadClickListener owner;

    ResetPwdPadCallback(ResetPwdPadClickListener listener) {
        this.owner = listener;
    }

    @Override
    public final void onCancel() {
        owner.owner.handler.sendMessage(owner.owner.handler.obtainMessage(3, 0, 1));
    }

    @Override
    public final void onDigitSelected(int digit) {
        if ((owner.owner.pwdLength >= 0) && (owner.owner.pwdLength < owner.owner.pwdViews.length)) {
            owner.owner.handler.sendMessage(owner.owner.handler.obtainMessage(1, digit, 1));
        }
    }

    @Override
    public final void onDelete(boolean all) {
        if ((owner.owner.pwdLength > 0) && (owner.owner.pwdLength <= owner.owner.pwdViews.length)) {
            Message message =  owner.owner.handler.obtainMessage(2, 0, 1);
            // The all flag travels boxed as a Boolean in obj, since arg1 and arg2 are already
            // used.
            message.obj = all;
            owner.owner.handler.sendMessage(message);
        }
    }
}
