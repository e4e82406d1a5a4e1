/*
 * Turns a finished winning-info request into calls on an HttpCallback, forwarding progress
 * unchanged and passing the WinningInfo list to onResult only when the response succeeded, has
 * data, has return code "1100020000" and the list is non-empty.
 */
package com.talrario.gamesdk.tv.campaigns;

import com.talrario.gamesdk.bean.QueryWinningInfoResponse;
import com.talrario.gamesdk.http.HttpCallback;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

import java.util.List;

final class WinningInfoCallback implements HttpResultListener {

    private final HttpCallback callback;

    WinningInfoCallback(HttpCallback lis) {
        callback = lis;
    }

    @Override
    public void onProgress(String tag, boolean start) {
        callback.onProgress(start);
    }

    @Override
    public void onResult(String tag, Response response) {
        // The fail code shows which check stopped the result: "" for a response code other than
        // Succeed, "999" for null data, the server return code when it is not "1100020000", and
        // "999" again for a null or empty list.
        if (response.getResponseCode() == Response.ResponseCode.Succeed) {
            if (response.getData() != null) {
                if (response.getReturnCode().equals(
                        "1100020000")) {
                    QueryWinningInfoResponse queryWinningInfoResponse = (QueryWinningInfoResponse) response
                            .getData();
                    if (queryWinningInfoResponse.getWinningInfoList() != null
                            && queryWinningInfoResponse
                            .getWinningInfoList().size() != 0) {
                        // The list reference from the response is handed over as is, without
                        // copying.
                        List<QueryWinningInfoResponse.WinningInfo> winningInfoList =
                                queryWinningInfoResponse
                                        .getWinningInfoList();
                        callback.onResult(winningInfoList);
                    } else {
                        callback.onFail(response.getResponseCode(),
                                "999");
                    }
                } else {
                    callback.onFail(response.getResponseCode(), response.getReturnCode());
                }
            } else {
                callback.onFail(response.getResponseCode(),
                        "999");
            }
        } else {
            callback.onFail(response.getResponseCode(), "");
        }
    }
}
