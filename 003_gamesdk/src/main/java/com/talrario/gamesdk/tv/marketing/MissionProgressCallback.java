/*
 * Receives the user's mission progress, stores the display flag and the progress list on the
 * dialog, and either posts code 2 to build the list or calls onNoProgress. Both the success and
 * failure paths clear winningRequestDone, hide loading and call onQueryFinished.
 */
package com.talrario.gamesdk.tv.marketing;

import android.os.Message;

import com.talrario.gamesdk.bean.QueryUserMissonProgressResponse;
import com.talrario.gamesdk.http.HttpCallback;
import com.talrario.gamesdk.http.Response;

final class MissionProgressCallback implements HttpCallback {
    final DetailMarkingDialog dialog;

    MissionProgressCallback(DetailMarkingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object object) {
        // When sessionId equals "0" the result is ignored, so winningRequestDone stays true and
        // the loading indicator stays up.
        if (!dialog.sessionId.equals("0")) {
            dialog.winningRequestDone = false;
            dialog.hideLoading();
            QueryUserMissonProgressResponse queryUserMissonProgressResponse = (QueryUserMissonProgressResponse) object;
            // A null display flag keeps the previous title. The handler shows the list only when
            // title is "1".
            if (queryUserMissonProgressResponse.getIsDisplayProgress() != null) {
                dialog.title = queryUserMissonProgressResponse.getIsDisplayProgress();
            }
            dialog.progressInfos = queryUserMissonProgressResponse.getProgressInfoList();
            // A null or empty list skips the handler and calls onNoProgress directly.
            if (dialog.progressInfos == null || dialog.progressInfos.size() == 0) {
                dialog.onNoProgress();
            } else {
                Message message = dialog.messageHandler.obtainMessage();
                message.what = 2;
                dialog.messageHandler.sendMessage(message);
            }
            dialog.onQueryFinished();
        }
    }

    @Override
    public final void onFail(Response.ResponseCode responseCode, String error) {
        // Failure follows the same path as an empty result, regardless of the response code.
        dialog.winningRequestDone = false;
        dialog.hideLoading();
        dialog.onNoProgress();
        dialog.onQueryFinished();
    }

    @Override
    public final void onProgress(boolean isLoading) {
        // Only the start of loading is handled. The end is handled in onResult and onFail, which
        // hide the indicator.
        if (isLoading) {
            dialog.showLoading();
            dialog.winningRequestDone = true;
        }
    }
}
