/*
 * This handler swaps which of a RewardListView's container and list is visible. Message 1048580
 * shows the container and hides the list, 1048581 does the reverse, and other codes are ignored.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ViewToggleHandler extends Handler {
    final RewardListView dialog;

    ViewToggleHandler(RewardListView rewardListView) {
        dialog = rewardListView;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1048580) {
            dialog.container.setVisibility(View.VISIBLE);
            dialog.listView.setVisibility(View.GONE);
        } else if (message.what == 1048581) {
            dialog.container.setVisibility(View.GONE);
            dialog.listView.setVisibility(View.VISIBLE);
        }
    }
}
