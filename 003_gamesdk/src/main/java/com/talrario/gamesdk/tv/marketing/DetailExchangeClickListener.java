/*
 * Handles a click on the detail dialog's exchange control: it first reports event "E0012_2", then
 * picks a path by how many exchangePrizes there are. A single prize is requested directly through
 * PrizePopupManager. Several prizes are filtered, and their resource ids are added to the dialog's
 * campaignIds before code 13 is posted and requestExchangeList runs. When no id is found, a
 * RewardListDialog opens instead, and its DetailRewardCallback refreshes user info. A null or
 * empty list does nothing after the report.
 */
package com.talrario.gamesdk.tv.marketing;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.bean.compound.Resource;
import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.tv.campaigns.dialog.PrizePopupManager;
import com.talrario.gamesdk.tv.campaigns.ui.RewardListDialog;

import java.util.ArrayList;
import java.util.List;

final class DetailExchangeClickListener implements View.OnClickListener {
    final DetailMarkingDialog detailDialog;

    DetailExchangeClickListener(DetailMarkingDialog detailDialog) {
        this.detailDialog = detailDialog;
    }

    @Override
    public final void onClick(View v) {
        // The report is sent on every click, even when exchangePrizes is null or empty.
        CampaignReporter.getInstance().reportEventMarketing("E0012_2", "12", detailDialog.gameId);
        if (detailDialog.exchangePrizes != null) {
            if (detailDialog.exchangePrizes.size() == 1) {
                // The single prize's resource and isSuffice value go to requestReward together
                // with true and 0. This branch needs get(0) to be non-null.
                PrizePopupManager.getInstance(detailDialog.context, detailDialog.statusListener, detailDialog.backButton)
                        .requestReward(detailDialog.userNumber, detailDialog.gameId, detailDialog.campaignId,
                                detailDialog.exchangePrizes.get(0).getExchangeResource(),
                                detailDialog.exchangePrizes.get(0).getIsSuffice(), true, 0);
            } else if (detailDialog.exchangePrizes.size() == 0) {
                return;
            } else {
                // Collect the sufficient prizes that are not of type "8"
                List<Resource> resourceList = new ArrayList<>();
                for (ExchangePrize prize : detailDialog.exchangePrizes) {
                    if (prize.getExchangeResource() != null && prize.getIsSuffice() != null)
                        if (prize.getIsSuffice().equals("true") && !TextUtils.isEmpty(prize.getExchangeResource().getType()) && !prize.getExchangeResource().getType().equals("8")) {
                            resourceList.add(prize.getExchangeResource());
                        }
                }
                // Ids are appended to the existing campaignIds, which this method never clears, so
                // entries from earlier clicks remain; empty ids are skipped.
                if (resourceList.size() != 0) {
                    for (Resource resource : resourceList) {
                        if (!TextUtils.isEmpty(resource.getId())) {
                            detailDialog.campaignIds.add(resource.getId());
                        }
                    }
                }
                // If campaignIds ends up empty, the reward list for this one game opens instead.
                // For example, three prizes that all have isSuffice "false" leave resourceList
                // empty, so this branch runs unless campaignIds already held ids.
                if (detailDialog.campaignIds == null || detailDialog.campaignIds.size() == 0) {
                    List<String> gameIds = new ArrayList<>();
                    gameIds.add(detailDialog.gameId);
                    new RewardListDialog(detailDialog.context, gameIds, detailDialog.campaignId, detailDialog.userNumber, null)
                            .showWithCallback(detailDialog.gameId, new DetailRewardCallback(this));
                    return;
                }
                // Code 13 is posted before requestExchangeList; DetailExchangeCallback sends the
                // same code when progress starts.
                Message message = detailDialog.messageHandler.obtainMessage();
                message.what = 13;
                detailDialog.messageHandler.sendMessage(message);
                detailDialog.requestExchangeList();
            }
        }
    }
}
