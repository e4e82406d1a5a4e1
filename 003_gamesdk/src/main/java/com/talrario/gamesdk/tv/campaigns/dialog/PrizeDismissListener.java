/*
 * On dismiss, passes the ExchangePrize captured at construction to the PrizeListener's
 * onExchanged, so that call fires when the popup closes. A null callback makes dismissal do
 * nothing here.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.widget.PopupWindow;

import com.talrario.gamesdk.bean.compound.ExchangePrize;

final class PrizeDismissListener implements PopupWindow.OnDismissListener {
    final PrizePopupManager outer;
    private final ExchangePrize prize;
    private final PrizePopupManager.PrizeListener callback;

    PrizeDismissListener(PrizePopupManager outer, PrizePopupManager.PrizeListener callback, ExchangePrize prize) {
        this.outer = outer;
        this.callback = callback;
        this.prize = prize;
    }

    @Override
    public final void onDismiss() {
        if(this.callback != null) {
            this.callback.onExchanged(this.prize);
        }
    }

}
