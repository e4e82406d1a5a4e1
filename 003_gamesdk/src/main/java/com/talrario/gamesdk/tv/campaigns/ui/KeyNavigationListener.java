/*
 * This key listener serves the reward list of a RewardListView. Left and right D-pad presses go to
 * that view's externalHandler as message 0x9C40, with the key code in arg1. A Down press on the
 * last row is swallowed, so selection cannot move past the list's end.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

final class KeyNavigationListener implements View.OnKeyListener {
    final RewardListView dialog;

    KeyNavigationListener(RewardListView rewardListView) {
        dialog = rewardListView;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean ret = false;
        // It acts on every event except ACTION_UP, so each press is handled on its down event and
        // is not handled a second time on release.
        if (KeyEvent.ACTION_UP != event.getAction()) {
            Message msg = dialog.externalHandler.obtainMessage();
            msg.what = 0x9C40;
            msg.arg1 = keyCode;

            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                dialog.externalHandler.sendMessage(msg);
                ret = true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // Down is consumed only on the last row. On any other row it returns false, so the
                // ListView moves the selection itself.
                if (dialog.listView.getSelectedItemPosition() == dialog.listView.getCount() - 1) {
                    ret = true;
                }
            }
        }
        return ret;
    }
}
