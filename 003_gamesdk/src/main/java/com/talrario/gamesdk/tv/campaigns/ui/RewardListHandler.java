/*
 * On message 1 it inserts the owner's pendingPrize at the top of its prize list, refreshes the
 * adapter and posts 1048581 to uiHandler. Any other message, or a null prize or list, is ignored.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.os.Handler;
import android.os.Message;

final class RewardListHandler extends Handler {
    final RewardListView owner;

    RewardListHandler(RewardListView owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            if (owner.pendingPrize != null && owner.prizes != null) {
                // pendingPrize is not cleared here, so each further message 1 inserts it again.
                owner.prizes.add(0, owner.pendingPrize);
                if (owner.adapter != null) {
                    owner.adapter.notifyDataSetChanged();
                    owner.uiHandler.sendEmptyMessage(1048581);
                }
            }
        }
    }
}
