/*
 * Receives key messages from the three month lists, which get this handler as their external
 * handler. Code 20000 carries the key code in arg1 and the sending month's button id in arg2. Left
 * and right move focus between neighbouring month buttons, up returns focus to the checked button,
 * and left from month one is passed outward.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.talrario.gamesdk.R;

final class PanelHandler extends Handler {
    final TransactionPanel panel;
    PanelHandler(TransactionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 20000) {
            // Messages from a month that is not the checked one are ignored.
            if (msg.arg2 != panel.monthGroup.getCheckedRadioButtonId()) {
                return;
            }
            if (msg.arg1 == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (msg.arg2 == R.id.rb_month_one) {
                    //如果左边到底，通知外面，移动到左边tab
                    Message statusChangeMsg = panel.resultHandler.obtainMessage();
                    statusChangeMsg.what = 20000;
                    statusChangeMsg.arg1 = KeyEvent.KEYCODE_DPAD_LEFT;
                    // resultHandler must have been set through setResultHandler before this path
                    // runs.
                    panel.resultHandler.sendMessage(statusChangeMsg);
                } else if (msg.arg2 == R.id.rb_month_two) {
                    panel.monthOneButton.requestFocus();
                } else if (msg.arg2 == R.id.rb_month_three) {
                    panel.monthTwoButton.requestFocus();
                }
            } else if (msg.arg1 == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (msg.arg2 == R.id.rb_month_one) {
                    panel.monthTwoButton.requestFocus();
                } else if (msg.arg2 == R.id.rb_month_two) {
                    panel.monthThreeButton.requestFocus();
                } else if (msg.arg2 == R.id.rb_month_three) {
                }
            } else if (msg.arg1 == KeyEvent.KEYCODE_DPAD_UP) {
                panel.restoreFocus();
            }
        }
    }
}
