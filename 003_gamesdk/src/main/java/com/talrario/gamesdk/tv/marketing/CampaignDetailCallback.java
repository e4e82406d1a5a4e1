/*
 * Receives the campaign detail text from an HTTP request and posts it to the dialog's message
 * handler as a what=5 message, so the view update runs on the handler's looper rather than in the
 * callback. The message's Bundle carries a flag and the text. Progress callbacks show or hide the
 * dialog's loading indicator and mirror that state in missionLoaded.
 */
package com.talrario.gamesdk.tv.marketing;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.talrario.gamesdk.http.HttpCallback;
import com.talrario.gamesdk.http.Response;

final class CampaignDetailCallback implements HttpCallback {
    final DetailMarkingDialog dialog;

    CampaignDetailCallback(DetailMarkingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object object) {
        // When sessionId equals "0" the result is dropped and nothing is posted. Otherwise a null
        // or empty detail gets flag 2, which the handler shows in the error text view instead of
        // the detail view.
        if (!this.dialog.sessionId.equals("0")) {
            String detail = (String) object;
            Message message = this.dialog.messageHandler.obtainMessage();
            message.what = 5;
            Bundle bundle = new Bundle();
            if (TextUtils.isEmpty(detail)) {
                bundle.putInt("flag", 2);
            } else {
                bundle.putInt("flag", 0);
            }
            bundle.putString("campaignDetail", detail);
            message.setData(bundle);
            this.dialog.messageHandler.sendMessage(message);
        }
    }

    @Override
    public final void onFail(Response.ResponseCode responseCode, String error) {
        Message message = this.dialog.messageHandler.obtainMessage();
        message.what = 5;
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 2);
        // A failure always sends flag 2 with this fixed placeholder text; the error string passed
        // in is not shown.
        bundle.putString("campaignDetail", "暂无活动详情介绍，敬请期待！");
        message.setData(bundle);
        this.dialog.messageHandler.sendMessage(message);
    }

    @Override
    public final void onProgress(boolean isLoading) {
        if (isLoading) {
            this.dialog.showLoading();
            // missionLoaded is true only between the start and end progress callbacks of this
            // request.
            this.dialog.missionLoaded = true;
        } else {
            this.dialog.missionLoaded = false;
            this.dialog.hideLoading();
        }
    }
}
