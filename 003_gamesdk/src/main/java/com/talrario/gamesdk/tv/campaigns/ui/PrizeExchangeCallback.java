/*
 * This callback receives the result of an exchange popup opened by PrizeItemClickListener. It
 * merges the returned ExchangePrize into the owning RewardListView's prizes. A row is matched by
 * campaign id together with exchange resource id, and the adapter is then refreshed so the row
 * redraws in its new state.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.text.TextUtils;

import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.tv.campaigns.dialog.PrizePopupManager;

final class PrizeExchangeCallback implements PrizePopupManager.PrizeListener {
    final PrizeItemClickListener listener;

    PrizeExchangeCallback(PrizeItemClickListener prizeItemClickListener) {
        listener = prizeItemClickListener;
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onExchanged(ExchangePrize exchangePrize) {
        // A requestId of "0" skips both the merge and the refresh.
        if (!listener.dialog.requestId.equals("0")) {// 关闭之前停止请求
            if (listener.dialog.prizes != null && listener.dialog.prizes.size() != 0) {
                for (int i = 0; i < listener.dialog.prizes.size(); i++) {
                    // A row matches only if it is non-null, both its ids are non-empty, and both
                    // ids equal those of the exchanged prize. exchangePrize and its exchange
                    // resource must be non-null here.
                    if (listener.dialog.prizes.get(i) != null
                            && !TextUtils.isEmpty((listener.dialog.prizes.get(i)).getCampaignId())
                            && (listener.dialog.prizes.get(i)).getExchangeResource() != null
                            && !TextUtils
                            .isEmpty((listener.dialog.prizes.get(i)).getExchangeResource().getId())
                            && (listener.dialog.prizes.get(i)).getCampaignId().equals(
                            exchangePrize.getCampaignId())
                            && (listener.dialog.prizes.get(i)).getExchangeResource().getId()
                            .equals(exchangePrize.getExchangeResource().getId())) {
                        // Only the first matching row is replaced, in place, so the list keeps its
                        // size and order.
                        listener.dialog.prizes.set(i, exchangePrize);// 合并数据
                        break;
                    }
                }
            }
            // The refresh runs even when no row matched, or when the list is null or empty.
            listener.dialog.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onProgress(boolean flag) {
    }
}
