/*
 * Turns keypad cursor events from the reset dialog's second pad into handler messages. What 1
 * carries a digit in arg1, what 2 a delete with clearAll in obj, and what 3 a cancel, each with
 * arg2 set to 2.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.CursorListener;

final class PwdInputBridge implements CursorListener {
    final ResetPwdSecondPadClickListener owner;

    PwdInputBridge(ResetPwdSecondPadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onDelete(boolean clearAll) {
        // A delete is sent only when between 1 and confirmPwdViews.length digits are entered, so
        // an empty field sends nothing.
        if (this.owner.owner.confirmPwdLength > 0 && this.owner.owner.confirmPwdLength <= this.owner.owner.confirmPwdViews.length) {
            Message m = this.owner.owner.handler.obtainMessage(2, 0, 2);
            m.obj = clearAll;
            this.owner.owner.handler.sendMessage(m);
        }
    }

    @Override
    public final void onDigitSelected(int digit) {
        // A digit is sent only while fewer boxes are filled than exist. With, say, 6 boxes,
        // lengths 0 to 5 pass and a length of 6 drops the digit.
        if (this.owner.owner.confirmPwdLength >= 0 && this.owner.owner.confirmPwdLength < this.owner.owner.confirmPwdViews.length) {
            this.owner.owner.handler.sendMessage(this.owner.owner.handler.obtainMessage(1, digit, 2));
        }
    }

    @Override
    public final void onCancel() {
        this.owner.owner.handler.sendMessage(this.owner.owner.handler.obtainMessage(3, 0, 2));
    }
}
