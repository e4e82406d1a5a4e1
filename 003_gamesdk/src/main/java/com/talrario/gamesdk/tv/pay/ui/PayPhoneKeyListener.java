package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.ui.ninepad.CursorListener;

/**
 * 小数板输入监听处理
 *
 */
final class PayPhoneKeyListener implements CursorListener {
    /**
     * Keypad callback that sends input to owner.dialog.uiHandler as message codes: 1 carries
     * the digit in arg1, 2 deletes one digit and 3 clears the input.
     */
    final PayPhoneCursorClickListener owner;

    PayPhoneKeyListener(PayPhoneCursorClickListener listener) {
        owner = listener;
    }

    @Override
    public final void onCancel() {
        owner.dialog.uiHandler.sendMessage(owner.dialog.uiHandler
                .obtainMessage(3, 0, 0));
    }

    @Override
    public final void onDigitSelected(int digit) {
        owner.dialog.logDebug(digit + ":" + owner.dialog.codeDigitCount,
                true);
        // codeDigitCount is advanced only while it is inside codeDigitViews, so it stops at
        // codeDigitViews.length.
        if ((owner.dialog.codeDigitCount >= 0)
                && (owner.dialog.codeDigitCount < owner.dialog.codeDigitViews.length)) {
            owner.dialog.uiHandler.sendMessage(owner.dialog.uiHandler
                    .obtainMessage(1, digit, 0));
            ++owner.dialog.codeDigitCount;
        }
        if ((owner.dialog.codeDigitCount == 6)
                && (!owner.dialog.codeDigitViews[5].getText().toString().equals(""))) {
            owner.dialog.uiHandler.sendMessage(owner.dialog.uiHandler
                    .obtainMessage(1, digit, 0));
            return;
        }
    }

    @Override
    public final void onDelete(boolean all) {
        // Deletes only when at least one digit is counted, so codeDigitCount never drops below 0.
        if ((owner.dialog.codeDigitCount > 0)
                && (owner.dialog.codeDigitCount <= owner.dialog.codeDigitViews.length)) {
            owner.dialog.uiHandler.sendMessage(owner.dialog.uiHandler
                    .obtainMessage(2, 0, 0));
            --owner.dialog.codeDigitCount;
        }
    }
}
