/*
 * Turns nine-pad key events for the verification-code row into messages on the dialog's
 * countdownHandler and keeps smsCodeDigitCount in step, while the handler edits the cells. Each
 * message is sent before the count moves, and the handler's indexing relies on the count having
 * already moved.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.ui.ninepad.CursorListener;

/**
 * Keypad callbacks for the code row. arg2 0 routes the handler messages to smsCodeDigitViews.
 */
final class PayPolicy5CodeCallback implements CursorListener {

    final PayPolicy5CodeClickListener codeClickListener;

    PayPolicy5CodeCallback(final PayPolicy5CodeClickListener cClickListener) {
        codeClickListener = cClickListener;
    }

    @Override
    public void onCancel() {
        // what 3 makes the handler call onBackPressed on the dialog.
        codeClickListener.dialog.countdownHandler.sendMessage(codeClickListener.dialog.countdownHandler.obtainMessage(3, 0, 0));
    }

    @Override
    public void onDelete(boolean clearAll) {
        // Deletes only when at least one digit has been entered; with a count of 0 nothing is
        // sent.
        if (codeClickListener.dialog.smsCodeDigitCount > 0 && codeClickListener.dialog.smsCodeDigitCount <= codeClickListener.dialog.smsCodeDigitViews.length) {
            codeClickListener.dialog.countdownHandler.sendMessage(codeClickListener.dialog.countdownHandler.obtainMessage(2, 0, 0));
            codeClickListener.dialog.smsCodeDigitCount--;
        }
    }

    @Override
    public void onDigitSelected(int digit) {
        if (codeClickListener.dialog.smsCodeDigitCount >= 0 && codeClickListener.dialog.smsCodeDigitCount < codeClickListener.dialog.smsCodeDigitViews.length) {
            codeClickListener.dialog.countdownHandler.sendMessage(codeClickListener.dialog.countdownHandler.obtainMessage(1, digit, 0));
            codeClickListener.dialog.smsCodeDigitCount++;
        }
        // Once every cell is filled, more digits are still sent while the last cell (index 5)
        // shows text. The handler then overwrites cell count - 1 and reruns the full-row checks.
        if (codeClickListener.dialog.smsCodeDigitCount == codeClickListener.dialog.smsCodeDigitViews.length) {
            if (!codeClickListener.dialog.smsCodeDigitViews[5].getText().toString().equals("")) {
                codeClickListener.dialog.countdownHandler.sendMessage(codeClickListener.dialog.countdownHandler.obtainMessage(1, digit, 0));
            }
        }
    }
}
