/*
 * This listener drives paging for a RewardListView. When a scroll comes to rest with the last row
 * visible and hasMore set, it posts message 1048577 and asks the view for the next prizes.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.widget.AbsListView;

final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final RewardListView dialog;

    LoadMoreScrollListener(RewardListView rewardListView) {
        dialog = rewardListView;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // The check runs only when the state turns idle, not on every onScroll frame. This way one
        // scroll produces at most one paging request from this listener.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // 滚动到最后一个位置
            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                if (dialog.hasMore) {// 加载更多
                    dialog.postWhat(1048577);
                    dialog.requestPrizes();
                }
            } else if (view.getFirstVisiblePosition() == 0) {// 滚动到第一个位置
            }
        }
    }
}
