/*
 * This listener handles clicks on the prize rows of a RewardListView. It ignores rows that are
 * null or already exchanged, and it reports a marketing event for issued prizes. For the rows it
 * accepts, it opens the exchange popup through PrizePopupManager, attached to the view's rootView.
 * A fresh PrizeExchangeCallback then writes the popup's result back into the list.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.view.View;
import android.widget.AdapterView;

import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.tv.campaigns.dialog.PrizePopupManager;

final class PrizeItemClickListener implements AdapterView.OnItemClickListener {
    final RewardListView dialog;

    PrizeItemClickListener(RewardListView dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // A click on a null row or an already exchanged row does nothing.
        if (dialog.prizes.get(position) != null && !(dialog.prizes.get(position)).isExchenged()) {
            String activityId = (dialog.prizes.get(position)).getCampaignId();
            String isSuffice = (dialog.prizes.get(position)).getIsSuffice();
            if ((dialog.prizes.get(position)).isSend()) {// 是否发放
                CampaignReporter.getInstance().reportEventMarketing("E0012_2", "13", activityId);
            }
            // Take an issued prize whose isSuffice is anything other than the exact string "true",
            // including null. For it, the click stops here after the event is logged, so no popup
            // opens. Prizes that are not issued always go on to the popup.
            if ((dialog.prizes.get(position)).isSend()
                    && (!"true".equals(isSuffice))) {// 发放后，兑换未完成，幸运值不够
                return;
            }
            // A new callback replaces the previous one on every click; the popup is anchored to
            // dialog.rootView.
            dialog.exchangeCallback = new PrizeExchangeCallback(this);
            PrizePopupManager helper = PrizePopupManager.getInstance(dialog.context, dialog.exchangeCallback, dialog.rootView);
            // The popup gets the row's resource, its isSuffice string, its issued flag and its
            // remaining count, all as they stand at click time.
            helper.requestReward(dialog.userName, activityId, dialog.userId, (dialog.prizes.get(position)).getExchangeResource(),
                    isSuffice, (dialog.prizes.get(position)).isSend(), (dialog.prizes.get(position)).getExchengeableAmount());// 展示兑换弹出框
        }
    }
}
