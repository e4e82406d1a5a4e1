/*
 * Handles the result of the reward-list join flow that the handler starts for what=15. On success
 * it asks the handler to show the loading dialog (what=9) and then calls requestUserInfo so the
 * dialog refreshes user data; failures and progress events are ignored.
 */
package com.talrario.gamesdk.tv.marketing;

import android.os.Message;

import com.talrario.gamesdk.http.HttpCallback;
import com.talrario.gamesdk.http.Response;

final class CampaignJoinCallback implements HttpCallback {
    final DetailMarkingHandler handler;

    CampaignJoinCallback(DetailMarkingHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(Object object) {
        Message message = this.handler.dialog.messageHandler.obtainMessage();
        message.what = 9;
        this.handler.dialog.messageHandler.sendMessage(message);
        this.handler.dialog.requestUserInfo();
    }

    @Override
    public final void onFail(Response.ResponseCode responseCode, String error) {

    }

    @Override
    public final void onProgress(boolean isLoading) {

    }
}
