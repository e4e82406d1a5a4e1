/*
 * Turns key-down events on a transaction list into messages for the owner's externalHandler, and
 * decides which keys the list consumes. Left and right are always forwarded and consumed. Up is
 * forwarded and consumed only on the first row. Down is consumed without a message only on the
 * last row, and other keys pass through.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

/**
 * Listener for D-Pad event.
 */
final class DpadKeyListener implements View.OnKeyListener {
    final TransactionListView owner;

    DpadKeyListener(TransactionListView listView) {
        owner = listView;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Only key-down events go on.
        if (KeyEvent.ACTION_UP == event.getAction()) {
            return false;
        }

        // The message is built for every key-down, carrying the key code and the owner's queryTag,
        // but it is sent only in the forwarding cases below.
        Message msg = owner.externalHandler.obtainMessage();
        msg.arg1 = keyCode;
        msg.arg2 = owner.queryTag;
        msg.what = 20000;
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            owner.externalHandler.sendMessage(msg);
            consumed = true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (owner.listView.getSelectedItemPosition() == 0) {
                owner.externalHandler.sendMessage(msg);
                consumed = true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (owner.listView.getSelectedItemPosition() == owner.listView.getCount() - 1) {
                consumed = true;
            }
        }

        return consumed;
    }
}
