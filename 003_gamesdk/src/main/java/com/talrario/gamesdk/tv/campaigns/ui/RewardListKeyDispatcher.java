/*
 * On each key-down, passes the key code to RewardListDialog.scrollSelection for rewardList and
 * returns false, so the key is not consumed.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.view.KeyEvent;
import android.view.View;

final class RewardListKeyDispatcher implements View.OnKeyListener {
    final RewardListDialog dialog;

    RewardListKeyDispatcher(RewardListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            RewardListDialog.scrollSelection(dialog.rewardList, keyCode);
        }
        return false;
    }
}
