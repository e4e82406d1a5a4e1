/*
 * Loads the next page of the prize/exchange list when selection reaches its last row. Paging state
 * lives on the dialog: page is the loaded page, selectedIndex is logged as the total page count,
 * and hasMore says more data exists.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.view.View;
import android.widget.AdapterView;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;

/**
 * 奖品/兑换的listview条目选中事件.
 */
final class RewardItemSelectListener implements AdapterView.OnItemSelectedListener {
    final RewardListDialog dialog;

    RewardItemSelectListener(RewardListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        //选中最后一项时加载下一页
        GameLog.logError(dialog, "reqable==" + dialog.hasMore + "  totalPage==" +
                dialog.selectedIndex + "  currentPage==" + dialog.page, BillingSDK.DEBUG);
        dialog.refreshPending = true;
        // Example: selectedIndex 3, page 1, hasMore true and position 9 of 10 rows loads page 2;
        // at page 3 nothing loads.
        if (dialog.refreshPending && dialog.hasMore &&
                position == (dialog.prizes.size() - 1)) {
            //下拉加载奖品/兑换数据
            if (dialog.selectedIndex != 0 && dialog.page < dialog.selectedIndex &&
                    dialog.page != 0) {
                dialog.loadRewards((dialog.page + 1));
            }
        } else if (dialog.refreshPending && (position == (dialog.prizes.size() - 1))) {
            if (dialog.page == 0) {
                dialog.loadRewards((dialog.page + 1));
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
