/*
 * Turns nine-pad events for the point password into handler messages: 1 carries a digit, 2 deletes
 * and 3 cancels. It also keeps inputLength in step, incrementing after a digit and decrementing
 * after a delete, which the handler's index math relies on.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.ui.ninepad.CursorListener;

/**
 * 通过按钮实现的光标监听，关联键盘
 * 
 */
final class PointPadCallback implements CursorListener {
    final PointPadClickListener owner;

    PointPadCallback(PointPadClickListener listener) {
        owner = listener;
    }

    @Override
    public final void onCancel() {
        owner.owner.handler.sendMessage(owner.owner.handler.obtainMessage(3,
                0, 0));
    }

    @Override
    public final void onDigitSelected(int digit) {
        // Digits beyond the last password view are dropped, so inputLength stays between 0 and the
        // view count; with four views, a fifth digit is ignored.
        if ((owner.owner.inputLength >= 0)
                && (owner.owner.inputLength < owner.owner.pwdTextViews.length)) {
            owner.owner.handler.sendMessage(owner.owner.handler.obtainMessage(
                    1, digit, 0));
            ++owner.owner.inputLength;
        }
    }

    @Override
    public final void onDelete(boolean all) {
        if ((owner.owner.inputLength > 0)
                && (owner.owner.inputLength <= owner.owner.pwdTextViews.length)) {
            owner.owner.handler.sendMessage(owner.owner.handler.obtainMessage(
                    2, 0, 0));
            --owner.owner.inputLength;
        }
    }
}
