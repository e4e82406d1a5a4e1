/*
 * Switches a transaction list between its container and its list view. Code 1048580 shows the
 * container and hides the list, 1048581 does the reverse, and other codes are ignored. These
 * values match UserCenterDialog's MSG_SHOW_PROGRESS and MSG_HIDE_PROGRESS.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Handler for view switch events, such as progress.
 */
final class ViewSwitchHandler extends Handler {
    final TransactionListView owner;

    ViewSwitchHandler(TransactionListView listView) {
        owner = listView;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1048580) {
            owner.container.setVisibility(View.VISIBLE);
            owner.listView.setVisibility(View.GONE);
        } else if (msg.what == 1048581) {
            owner.container.setVisibility(View.GONE);
            owner.listView.setVisibility(View.VISIBLE);
        }
    }
}
