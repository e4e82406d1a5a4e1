/*
 * Parses the exchangeable-prize query response and decides whether the dialog gets prizes or falls
 * back to onNoExchangePrizes. When prizes are present it stores them and posts code 6 for the
 * handler to set up the doleMarking button. Every path except the sessionId "0" case ends in
 * onQueryFinished and hides the loading indicator. progressRequestDone is true from the start of
 * loading until the result arrives.
 */
package com.talrario.gamesdk.tv.marketing;

import android.os.Message;

import com.talrario.gamesdk.bean.QueryExchengeablePrizesResponse;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

final class PrizeQueryCallback implements HttpResultListener {
    final DetailMarkingDialog dialog;

    PrizeQueryCallback(DetailMarkingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onProgress(String uuid, boolean isLoading) {
        // Only the start of loading is handled here; onResult hides the indicator.
        if (isLoading) {
            this.dialog.showLoading();
            this.dialog.progressRequestDone = true;
        }
    }

    @Override
    public final void onResult(String uuid, Response response) {
        // When sessionId equals "0" the result is ignored, so progressRequestDone stays true and
        // loading stays visible.
        if (!this.dialog.sessionId.equals("0")) {
            this.dialog.progressRequestDone = false;
            this.dialog.hideLoading();
            Response.ResponseCode responseCode = response.getResponseCode();
            // Any transport-level failure skips parsing of the body.
            if (responseCode != Response.ResponseCode.Succeed) {
                dialog.onNoExchangePrizes();
                dialog.onQueryFinished();
            } else {
                String resultText = response.getBody();
                QueryExchengeablePrizesResponse queryExchengeablePrizesResponse = new QueryExchengeablePrizesResponse();
                queryExchengeablePrizesResponse.fromString(resultText);
                // Prizes are accepted only when the parsed return code is not null and the
                // Response's own return code equals this constant. In every other case
                // onNoExchangePrizes is called.
                if (queryExchengeablePrizesResponse.getReturnCode() == null || !response.getReturnCode().equals("1100020000")) {
                    dialog.onNoExchangePrizes();
                } else {
                    // A missing list and an empty list are both treated as having no prizes. Only
                    // a non-empty list reaches the handler.
                    if (queryExchengeablePrizesResponse.getExchangePrizes() != null) {
                        this.dialog.exchangePrizes = queryExchengeablePrizesResponse.getExchangePrizes();
                        if (this.dialog.exchangePrizes == null || this.dialog.exchangePrizes.size() == 0) {
                            this.dialog.onNoExchangePrizes();
                        } else {
                            Message message = this.dialog.messageHandler.obtainMessage();
                            message.what = 6;
                            this.dialog.messageHandler.sendMessage(message);
                        }
                    } else {
                        this.dialog.onNoExchangePrizes();
                    }
                }
                // onQueryFinished runs after every parsed response, whatever its outcome.
                this.dialog.onQueryFinished();
            }
        }
    }
}
