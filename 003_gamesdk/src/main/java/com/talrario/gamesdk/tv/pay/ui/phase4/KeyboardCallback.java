/*
 * Receives number-pad events for the phone dialog's code boxes and turns them into handler
 * messages. what 1 carries a digit in arg1, what 2 a delete and what 3 a cancel, all with arg2 set
 * to 0 to target the code row.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.CursorListener;

final class KeyboardCallback implements CursorListener {
    final GetCodeClickListener listener;

    KeyboardCallback(GetCodeClickListener s) {
        listener = s;
    }

    @Override
    public final void onDigitSelected(int cursor) {
        // The index is advanced right after the message is queued, so by the time PayPhoneHandler
        // runs it sees the new index and writes into box index - 1.
        if ((listener.dialog.smsCodeIndex >= 0) && (listener.dialog.smsCodeIndex < listener.dialog.smsCodeViews.length)) {
            listener.dialog.phoneHandler.sendMessage(listener.dialog.phoneHandler.obtainMessage(1, cursor, 0));
            listener.dialog.smsCodeIndex += 1;
        }
        // Once every box is filled, a further digit is sent again to overwrite the final box. The
        // empty-text check stops the call that just filled it from sending twice, because its
        // first message has not run yet.
        if (listener.dialog.smsCodeIndex == listener.dialog.smsCodeViews.length) {
            if (!listener.dialog.smsCodeViews[5].getText().toString().equals("")) {
                listener.dialog.phoneHandler.sendMessage(listener.dialog.phoneHandler.obtainMessage(1, cursor, 0));
            }
        }
    }

    @Override
    public final void onDelete(boolean lastCursorFlag) {
        // Deleting is allowed only when at least one box is filled. lastCursorFlag travels in obj
        // and, when true, makes the handler clear every box.
        if ((listener.dialog.smsCodeIndex > 0) && (listener.dialog.smsCodeIndex <= listener.dialog.smsCodeViews.length)) {
            Message m = listener.dialog.phoneHandler.obtainMessage(2, 0, 0);
            m.obj = lastCursorFlag;
            listener.dialog.phoneHandler.sendMessage(m);
            listener.dialog.smsCodeIndex -= 1;
        }
    }

    @Override
    public final void onCancel() {
        listener.dialog.phoneHandler.sendMessage(listener.dialog.phoneHandler.obtainMessage(3, 0, 0));
    }
}
