/*
 * Loads the next page of rewards once scrolling stops with the last row visible and the dialog
 * reports more data. Paging state stays on RewardListDialog's page and hasMore fields; this
 * listener only asks for page plus one.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.widget.AbsListView;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;

/**
 * 奖品列表Listview滚动事件
 */
final class RewardScrollListener implements AbsListView.OnScrollListener {
    final RewardListDialog dialog;

    RewardScrollListener(RewardListDialog rewardListDialog) {
        this.dialog = rewardListDialog;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // Only the idle state is handled, so the check runs once after a scroll stops, not on
            // every scroll frame.
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                //当到最后一个条目时显示更多
                if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    //执行加载数据的操作
                    GameLog.logError(dialog, "  totalPage==" + dialog.selectedIndex + "  currentPage==" + dialog.page +
                            "   reqable == " + dialog.hasMore, BillingSDK.DEBUG);
                    // Example: at page 2 with hasMore true this loads page 3; with hasMore false
                    // nothing loads.
                    if (dialog.hasMore) {
                        dialog.loadRewards((dialog.page + 1));
                    }
                } else {
                    int n = view.getFirstVisiblePosition();
                }
                break;
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {

    }
}
