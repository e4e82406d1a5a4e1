/*
 * Handles the exchangeable-prizes query for RewardListDialog. It stores the returned exchange
 * prizes as prizeHistory, copies each matching exchengeable amount onto them, then starts loading
 * the next exchanged-prizes page. Setting loading true before that call is what lets
 * ExchangedPrizeCallback put the history ahead of page 0's entries.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.text.TextUtils;

import com.talrario.gamesdk.bean.QueryExchengeablePrizesResponse;
import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.bean.compound.ExchengeablePrize;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

import java.util.ArrayList;
import java.util.List;

final class PrizeQueryCallback implements HttpResultListener {
    final RewardListDialog dialog;

    PrizeQueryCallback(RewardListDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Progress for this query is ignored.
     */
    @Override
    public final void onProgress(String tag, boolean flag) {
    }

    @Override
    public final void onResult(String tag, Response response) {
        if (!dialog.requestToken.equals("0")) {
            if (response.getData() != null && response.getReturnCode().equals("1100020000")) {
                QueryExchengeablePrizesResponse queryResponse = (QueryExchengeablePrizesResponse)
                        response.getData();
                // prizeHistory is overwritten on every accepted result with code 1100020000 and
                // non-null data, including with null.
                dialog.prizeHistory = (ArrayList<ExchangePrize>) queryResponse.getExchangePrizes();
                List<ExchengeablePrize> exchengeablePrizes = queryResponse.getExchengeablePrizes();
                if (dialog.prizeHistory != null && dialog.prizeHistory.size() != 0 && exchengeablePrizes != null
                        && exchengeablePrizes.size() != 0) {
                    // copy the remaining amount onto the prize with the same campaign and resource
                    for (ExchangePrize exchangePrize : dialog.prizeHistory)
                        for (ExchengeablePrize exchengeablePrize : exchengeablePrizes) {
                            if (exchangePrize == null || exchengeablePrize == null
                                    || TextUtils.isEmpty(exchangePrize.getCampaignId()) || TextUtils.isEmpty(exchengeablePrize.getCampaignId())
                                    || !exchangePrize.getCampaignId().equals(exchengeablePrize.getCampaignId()) || exchangePrize.getExchangeResource() == null
                                    || TextUtils.isEmpty(exchangePrize.getExchangeResource().getId()) || exchengeablePrize.getExchengeableResource() == null
                                    || TextUtils.isEmpty(exchengeablePrize.getExchengeableResource().getId())
                                    || !exchangePrize.getExchangeResource().getId().equals(exchengeablePrize.getExchengeableResource().getId()))
                                continue;
                            // The first exchengeable prize with the same campaign id and resource
                            // id supplies the amount; break ends only the inner loop, so the outer
                            // loop moves on to the next history entry.
                            exchangePrize.setExchengeableAmount(exchengeablePrize.getExchengeableAmount());
                            break;
                        }
                }
            }
            // This runs whether or not the query succeeded, so a failure still leads to
            // loadRewards(page + 1) with whatever prizeHistory holds. For example, from page 0 it
            // calls loadRewards(1).
            dialog.loading = true;
            dialog.loadRewards(1 + dialog.page);
        }
    }
}
