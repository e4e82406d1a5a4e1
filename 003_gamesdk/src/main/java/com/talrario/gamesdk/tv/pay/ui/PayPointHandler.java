/*
 * Applies keypad messages to PayUserPointDialog's password row. Code 1 stores a digit, masks its
 * slot with "*" and closes the dialog once every slot is filled. Code 2 clears the last slot, and
 * code 3 closes the dialog at once. PointPadCallback changes inputLength right after sending each
 * message, so the queued message already sees the new count. Both edit cases end by moving the
 * keypad window to the slot at that count.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Handler;
import android.os.Message;

final class PayPointHandler extends Handler {
    final PayUserPointDialog owner;

    PayPointHandler(PayUserPointDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void dispatchMessage(Message message) {
        switch (message.what) {
            case 1:
                // inputLength was incremented after this message was queued, so the digit just
                // entered belongs at index inputLength - 1. For example, the first digit arrives
                // with inputLength 1 and lands in slot 0.
                owner.pwdDigits[owner.inputLength - 1] = message.arg1;
                owner.pwdTextViews[owner.inputLength - 1].setText("*");

                for (int i = 0; i < owner.pwdTextViews.length; i++) {
                    owner.pwdTextViews[i].setSelected(false);
                }
                //添加选中变色
                if ((owner.inputLength >= 0)
                        && (owner.inputLength < owner.pwdTextViews.length))
                    owner.pwdTextViews[owner.inputLength]
                            .setSelected(true);

                // Filling the last slot closes the dialog through onBackPressed.
                if (owner.inputLength == owner.pwdTextViews.length)
                    owner.onBackPressed();

                // The keypad x moves right by digitWidth for each entered digit, starting from
                // the first view's x. For example, x 100, digitWidth 60 and 2 digits give 220.
                owner.passwordKeypad.positionWindow(
                        owner.cursorPosition[0]
                                + owner.inputLength
                                * owner.digitWidth,
                        owner.cursorPosition[1], true);
                break;

            case 2:
                // The delete callback already decremented inputLength, so it now indexes the slot
                // being emptied, and null marks that digit as unset.
                owner.pwdDigits[owner.inputLength] = null;
                owner.pwdTextViews[owner.inputLength].setText("");

                if (owner.pwdTextViews != null) {
                    for (int i = 0; i < owner.pwdTextViews.length; i++) {
                        owner.pwdTextViews[i].setSelected(false);
                    }
                    //添加选中变色
                    if ((owner.inputLength >= 0)
                            && (owner.inputLength < owner.pwdTextViews.length))
                        owner.pwdTextViews[owner.inputLength]
                                .setSelected(true);

                }
                owner.passwordKeypad.positionWindow(
                        owner.cursorPosition[0]
                                + owner.inputLength
                                * owner.digitWidth,
                        owner.cursorPosition[1], true);
                break;

            case 3:
                // Code 3 comes from the keypad's cancel and closes the dialog without touching the
                // stored digits.
                owner.onBackPressed();
                break;

        }
    }
}
