/*
 * Reacts to a prize popup's events on behalf of RewardListDialog. On dismiss it clears the click
 * flag on every listed prize. On exchange it swaps the returned prize into the matching list slot.
 * Progress maps to handler message 6 when it starts and 4 when it ends. Dismiss and exchange both
 * finish with message 5.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.text.TextUtils;

import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.tv.campaigns.dialog.PrizePopupManager;

import java.util.Iterator;

final class PrizeActionListener implements PrizePopupManager.PrizeListener {
    final RewardListDialog dialog;

    PrizeActionListener(RewardListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss() {
        if (dialog.prizes != null && dialog.prizes.size() != 0) {
            Iterator iterator = dialog.prizes.iterator();
            // setClick(false) sits in the loop's update clause, so every entry is cleared as the
            // iterator passes it.
            for (; iterator.hasNext(); ((ExchangePrize) iterator.next()).setClick(false)) {
            }

        }
        android.os.Message message = dialog.handler.obtainMessage();
        message.what = 5;
        dialog.handler.sendMessage(message);
    }

    @Override
    public final void onExchanged(ExchangePrize exchangePrize) {
        // While requestToken is "0" the exchange is ignored completely, including message 5.
        if (!dialog.requestToken.equals("0")) {
            if (dialog.prizes != null && dialog.prizes.size() != 0) {
                // A slot matches when its campaign id and exchange resource id are both non-empty
                // and equal to the returned prize's ids. Only the first match is replaced, and its
                // click flag is cleared on the new object. With no match the list stays unchanged,
                // but message 5 is still sent.
                for (int i = 0; i < dialog.prizes.size(); i++)
                    if (dialog.prizes.get(i) != null && !TextUtils.isEmpty(
                            dialog.prizes.get(i).getCampaignId()) && dialog.prizes.get(i).getExchangeResource() != null
                            && !TextUtils.isEmpty(dialog.prizes.get(i).getExchangeResource().getId())
                            && dialog.prizes.get(i).getCampaignId().equals(exchangePrize.getCampaignId())
                            && dialog.prizes.get(i).getExchangeResource().getId().equals(
                            exchangePrize.getExchangeResource().getId())) {
                        dialog.prizes.set(i, exchangePrize);
                        dialog.prizes.get(i).setClick(false);
                        break;
                    }

            }
            android.os.Message message = dialog.handler.obtainMessage();
            message.what = 5;
            dialog.handler.sendMessage(message);
        }
    }

    @Override
    public final void onProgress(boolean isOnProgress) {
        if (isOnProgress) {
            android.os.Message message = dialog.handler.obtainMessage();
            message.what = 6;
            dialog.handler.sendMessage(message);
        } else {
            android.os.Message message = dialog.handler.obtainMessage();
            message.what = 4;
            dialog.handler.sendMessage(message);
        }
    }
}
