/*
 * On DPAD_DOWN over a non-empty prize list that holds exactly one entry, requests the next page.
 * On page 0 the request is unconditional; on later pages it needs hasMore true and page below
 * selectedIndex. The key is never consumed.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.view.KeyEvent;
import android.view.View;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;

final class RewardListKeyListener implements View.OnKeyListener {
    final RewardListDialog dialog;

    RewardListKeyListener(RewardListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (dialog.prizes != null && dialog.prizes.size() != 0) {
                        GameLog.logError(RewardListDialog.class, "exchangePrizes.size()==" + dialog.prizes.size()
                                + "   currentPage==" + dialog.page, BillingSDK.DEBUG);
                        // refreshPending is set before the refreshPending and hasMore checks below.
                        dialog.refreshPending = true;
                        // For example, page 0 with one entry calls loadRewards(1). Page 2 with
                        // selectedIndex 4, hasMore true and one entry calls loadRewards(3), while
                        // page 4 with selectedIndex 4 requests nothing.
                        if (dialog.refreshPending && 1 == dialog.prizes.size() && dialog.page == 0) {
                            dialog.loadRewards(dialog.page + 1);
                        } else if (dialog.refreshPending && dialog.hasMore && 1 == dialog.prizes.size()
                                && dialog.selectedIndex != 0 && dialog.page < dialog.selectedIndex && dialog.page != 0) {
                            dialog.loadRewards(dialog.page + 1);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }
}
