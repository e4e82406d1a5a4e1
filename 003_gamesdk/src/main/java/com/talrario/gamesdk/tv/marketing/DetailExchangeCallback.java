/*
 * Turns PrizePopupManager exchange events into message codes on the detail dialog's
 * messageHandler. An exchange sends 7, the start of progress sends 13, and the end of progress
 * sends 10. Dismissal sends nothing.
 */
package com.talrario.gamesdk.tv.marketing;

import android.os.Message;

import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.tv.campaigns.dialog.PrizePopupManager;

final class DetailExchangeCallback implements PrizePopupManager.PrizeListener {
    final DetailMarkingDialog detailDialog;

    DetailExchangeCallback(DetailMarkingDialog detailDialog) {
        this.detailDialog = detailDialog;
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onExchanged(ExchangePrize prize) {
        // While sessionId equals "0", no message is sent after an exchange. The equals call
        // requires sessionId to be non-null.
        if (!detailDialog.sessionId.equals("0")) {
            Message message = detailDialog.messageHandler.obtainMessage();
            message.what = 7;
            detailDialog.messageHandler.sendMessage(message);
        }
    }

    @Override
    public final void onProgress(boolean progress) {
        // Codes 13 and 10 bracket the exchange request, so the dialog can show and then clear its
        // busy state.
        if (!progress) {
            Message message = detailDialog.messageHandler.obtainMessage();
            message.what = 10;
            detailDialog.messageHandler.sendMessage(message);
        } else {
            Message message = detailDialog.messageHandler.obtainMessage();
            message.what = 13;
            detailDialog.messageHandler.sendMessage(message);
        }
    }
}
