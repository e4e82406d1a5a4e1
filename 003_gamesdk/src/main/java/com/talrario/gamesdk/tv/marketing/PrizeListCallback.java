/*
 * Stores the list of winning records from an HTTP result on the dialog and posts code 3, so the
 * handler can render them and the code 1 ticker can scroll them.
 */
package com.talrario.gamesdk.tv.marketing;

import android.os.Message;

import com.talrario.gamesdk.http.HttpCallback;
import com.talrario.gamesdk.http.Response;

import java.util.List;

final class PrizeListCallback implements HttpCallback {
    final DetailMarkingDialog dialog;

    PrizeListCallback(DetailMarkingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object object) {
        // Nothing happens when sessionId equals "0". The raw List cast is not checked against
        // element types; failure and progress events are ignored.
        if (!this.dialog.sessionId.equals("0")) {
            this.dialog.winningInfos = (List) object;
            Message message = this.dialog.messageHandler.obtainMessage();
            message.what = 3;
            this.dialog.messageHandler.sendMessage(message);
        }
    }

    @Override
    public final void onFail(Response.ResponseCode responseCode, String error) {

    }

    @Override
    public final void onProgress(boolean isLoading) {

    }
}
