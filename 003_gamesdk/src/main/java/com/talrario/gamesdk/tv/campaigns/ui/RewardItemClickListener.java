/*
 * Handles a click on a row of the prize/exchange list. Repeated clicks on a row are ignored while
 * its click flag is set; this listener sets the flag before its other checks and clears it only
 * for a prize already exchanged. A sent prize whose sufficiency string is not "true" stops there.
 * A sent prize with a campaign id is logged and reported as a marketing event. A prize not yet
 * exchanged is then passed to PrizePopupManager along with the dialog's exchange callback and back
 * button.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.campaigns.dialog.PrizePopupManager;

/**
 * 奖品/兑换的listview点击事件.
 */
final class RewardItemClickListener implements AdapterView.OnItemClickListener {
    final RewardListDialog dialog;

    RewardItemClickListener(RewardListDialog rewardListDialog) {
        this.dialog = rewardListDialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // pageNumber holds the clicked row index, not a page, so every later read through it sees
        // the same prize as i.
        dialog.pageNumber = i;
        // Nothing happens for a missing list or row, or for a row whose click flag is already set.
        if (dialog.prizes == null ||
                dialog.prizes.get(i) == null ||
                dialog.prizes.get(i).isClick()) {
            return;
        }
        dialog.prizes.get(i).setClick(true);
        // Example: a sent prize with isSuffice "false" or null returns here, before any report or
        // popup; an unsent prize always passes this check.
        if (dialog.prizes.get(dialog.pageNumber).isSend() &&
                (dialog.prizes == null ||
                        dialog.prizes.get(dialog.pageNumber) == null ||
                        dialog.prizes.get(dialog.pageNumber).getIsSuffice() == null ||
                        !dialog.prizes.get(dialog.pageNumber).getIsSuffice().equals("true"))) {
            return;
        }
        // A sent prize that gets this far has isSuffice "true"; it is reported with its campaign
        // id when that id is non-empty.
        if (dialog.prizes != null && dialog.prizes.get(
                dialog.pageNumber) != null &&
                dialog.prizes.get(dialog.pageNumber).isSend() &&
                !TextUtils.isEmpty(dialog.prizes.get(dialog.pageNumber).getCampaignId())) {
            GameLog.logError(RewardListDialog.class,
                    "exchangePrizes.get(currenPos).getCamspaignId()==" +
                            dialog.prizes.get(dialog.pageNumber).getCampaignId(), BillingSDK.DEBUG
            );
            CampaignReporter.getInstance().reportEventMarketing(
                    "E0012_2",
                    "12", dialog.prizes.get(dialog.pageNumber).getCampaignId());
        }
        // An exchanged prize clears its click flag so the row can be clicked again, and opens no
        // popup.
        if (dialog.prizes.get(i).isExchenged()) {
            dialog.prizes.get(i).setClick(false);
            return;
        }
        PrizePopupManager.getInstance(dialog.context,
                dialog.exchangeCallback, dialog.backButton)
                .requestReward(dialog.appKey,
                        dialog.prizes.get(i).getCampaignId(), dialog.sessionKey,
                        dialog.prizes.get(i).getExchangeResource(),
                        dialog.prizes.get(i).getIsSuffice(),
                        dialog.prizes.get(i).isSend(),
                        dialog.prizes.get(i).getExchengeableAmount());
    }
}
