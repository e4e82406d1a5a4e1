/*
 * Completion callback for the reward list opened by DetailExchangeClickListener. On any result it
 * posts code 9 to the detail dialog's messageHandler and then calls requestUserInfo, reaching the
 * dialog through the click listener it holds. Progress and failure reports are ignored.
 */
package com.talrario.gamesdk.tv.marketing;

import android.os.Message;

import com.talrario.gamesdk.http.HttpCallback;
import com.talrario.gamesdk.http.Response;

final class DetailRewardCallback implements HttpCallback {
    final DetailExchangeClickListener clickListener;

    DetailRewardCallback(DetailExchangeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onResult(Object success) {
        Message message = clickListener.detailDialog.messageHandler.obtainMessage();
        message.what = 9;
        clickListener.detailDialog.messageHandler.sendMessage(message);
        // Code 9 is queued before the user-info request starts.
        clickListener.detailDialog.requestUserInfo();
    }

    @Override
    public final void onProgress(boolean success) {
    }

    @Override
    public final void onFail(Response.ResponseCode code, String msg) {
    }
}
