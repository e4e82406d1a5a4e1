/*
 * Handles focus messages from the dialog's content pages. For codes 10000, 20000, 30000 and 40000
 * with D-pad left in arg1, focus returns to the message, transaction, campaigns or rewards tab
 * respectively. Code 10001 instead adds arg1 to messageCount and posts 65536 so the badge is
 * redrawn.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

final class DialogHandler extends Handler {
    final UserCenterDialog dialog;
    DialogHandler(UserCenterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 10000) {
            if (msg.arg1 == KeyEvent.KEYCODE_DPAD_LEFT) {
                dialog.messageRadio.requestFocus();
            }
        } else if (msg.what == 10001) {
            // arg1 is a delta, so a negative value lowers the count; for example, 5 plus 3 shows
            // 8.
            dialog.messageCount += msg.arg1;
            UserCenterDialog.postTaskMessage(dialog, 65536);
        } else if (msg.what == 20000) {
            if (msg.arg1 == KeyEvent.KEYCODE_DPAD_LEFT) {
                dialog.transactionRadio.requestFocus();
            }
        } else if (msg.what == 30000) {
            if (msg.arg1 == KeyEvent.KEYCODE_DPAD_LEFT) {
                dialog.campaignsRadio.requestFocus();
            }
        } else if (msg.what == 40000) {
            if (msg.arg1 == KeyEvent.KEYCODE_DPAD_LEFT) {
                dialog.rewardsRadio.requestFocus();
            }
        } else if (msg.what == 50000) {
            if (msg.arg1 == KeyEvent.KEYCODE_DPAD_LEFT) {
            	
            }
        }
    }
}
