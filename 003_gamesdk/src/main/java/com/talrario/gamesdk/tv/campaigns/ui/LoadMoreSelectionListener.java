/*
 * This listener does the same paging job for D-pad selection. Selecting the final prize row posts
 * 1048577 and requests more prizes while hasMore is set.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.view.View;
import android.widget.AdapterView;

final class LoadMoreSelectionListener implements AdapterView.OnItemSelectedListener {
    final RewardListView dialog;

    LoadMoreSelectionListener(RewardListView rewardListView) {
        dialog = rewardListView;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The position > 0 check keeps a one-item list, whose only row is index 0, from triggering
        // a load. With 10 prizes, selecting index 9 does trigger one.
        if (position > 0 && position == dialog.prizes.size() - 1) {// 滚动到最后一个位置
            if (dialog.hasMore) {// 加载更多
                dialog.postWhat(1048577);
                dialog.requestPrizes();
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
