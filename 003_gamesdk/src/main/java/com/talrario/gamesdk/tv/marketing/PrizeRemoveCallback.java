/*
 * After each response from the removal request, drops the head of the dialog's campaignIds and
 * requests the exchange list again.
 */
package com.talrario.gamesdk.tv.marketing;

import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

final class PrizeRemoveCallback implements HttpResultListener {
    final DetailMarkingDialog dialog;

    PrizeRemoveCallback(DetailMarkingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onResult(String uuid, Response response) {
        if (!this.dialog.sessionId.equals("0")) {
            // campaignIds must hold at least one entry here. The response code is not checked, so
            // a failed request also consumes an id.
            this.dialog.campaignIds.remove(0);
            this.dialog.requestExchangeList();
        }
    }

    @Override
    public final void onProgress(String uuid, boolean isLoading) {
    }
}
