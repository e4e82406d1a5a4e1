/*
 * Feeds nine-pad events for the phone row to countdownHandler and tracks phoneDigitCount, which
 * stays between 0 and the number of phone cells. Each digit or delete message goes out first and
 * the count moves right after, matching the handler's use of the updated count.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.ui.ninepad.CursorListener;

/**
 * Keypad callbacks for the phone row. Messages carry arg2 3, so the handler updates
 * phoneDigitViews.
 */
final class PayPolicy5InputCallback implements CursorListener {

    final PayPolicy5InputClickListener inputClickListener;

    PayPolicy5InputCallback(final PayPolicy5InputClickListener iClickListener) {
        inputClickListener = iClickListener;
    }

    @Override
    public void onCancel() {
        // Back from the phone keypad uses what 3, as the code row does, so the dialog's
        // onBackPressed runs.
        inputClickListener.dialog.countdownHandler.sendMessage(inputClickListener.dialog.countdownHandler.obtainMessage(3, 0, 3));
    }

    @Override
    public void onDelete(boolean clearAll) {
        // Nothing is deleted while the row is empty.
        if (inputClickListener.dialog.phoneDigitCount > 0
                && inputClickListener.dialog.phoneDigitCount <= inputClickListener.dialog.phoneDigitViews.length) {
            inputClickListener.dialog.countdownHandler.sendMessage(inputClickListener.dialog.countdownHandler.obtainMessage(2, 0, 3));
            inputClickListener.dialog.phoneDigitCount--;
        }
    }

    @Override
    public void onDigitSelected(int digit) {
        if (inputClickListener.dialog.phoneDigitCount >= 0
                && inputClickListener.dialog.phoneDigitCount < inputClickListener.dialog.phoneDigitViews.length) {
            inputClickListener.dialog.countdownHandler.sendMessage(inputClickListener.dialog.countdownHandler.obtainMessage(1, digit, 3));
            inputClickListener.dialog.phoneDigitCount++;
        }
        // With the row full and its last cell (index 10, which needs eleven cells) showing text,
        // further digits are still sent, and the handler rewrites that last cell.
        if (inputClickListener.dialog.phoneDigitCount == inputClickListener.dialog.phoneDigitViews.length) {
            if (!inputClickListener.dialog.phoneDigitViews[10].getText().toString().equals("")) {
                inputClickListener.dialog.countdownHandler.sendMessage(inputClickListener.dialog.countdownHandler.obtainMessage(1, digit, 3));
            }
        }
    }
}
