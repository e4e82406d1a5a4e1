/*
 * Resolves the lottery-chance reply for CampaignQueryService.queryLotteryInfoWithListener. It
 * takes the caller's HttpCodeCallback out of the owner's listeners map by the lottery path and
 * reports the index of the first campaign with a positive chance count. Every other outcome is
 * reported as onFailCode with "999".
 */
package com.talrario.gamesdk.tv.campaigns;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.bean.QueryLotteryInfoResponse;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.http.ApiPaths;
import com.talrario.gamesdk.http.HttpCodeCallback;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

import java.util.List;

final class LotteryChancesCallback2 implements HttpResultListener {
    /**
     * The service whose listeners map holds the pending callback; it is read on every reply.
     */
    final CampaignQueryService owner;

    LotteryChancesCallback2(CampaignQueryService owner) {
        this.owner = owner;
    }

    /**
     * Progress is ignored.
     */
    @Override
    public final void onProgress(String type, boolean progress) {

    }

    @Override
    public final void onResult(String type, Response response) {
        if (owner.listeners == null) {
            GameLog.logError(this, "监听器集合为空", BillingSDK.DEBUG);
            return;
        }
        // remove, not get: each registered listener is used for one reply only. A later reply with
        // no new registration is logged and dropped.
        HttpCodeCallback listener = owner.listeners.remove(ApiPaths.queryLotteryInfoPath);
        if (listener == null) {
            GameLog.logError(this, "监听器集合中没有此监听器", BillingSDK.DEBUG);
            return;
        }

        if (response.getResponseCode() == Response.ResponseCode.Succeed) {
            if (response.getData() != null) {
                // Any return code other than "1100020000" is collapsed to "999", not passed
                // through.
                if (response.getReturnCode().equals("1100020000")) {
                    QueryLotteryInfoResponse lotteryResponse = (QueryLotteryInfoResponse) response
                            .getData();
                    // A null or empty chance list fails with "999".
                    if (lotteryResponse.getLotteryChances() == null
                            || lotteryResponse.getLotteryChances().size() == 0) {
                        listener.onFailCode(response.getResponseCode(), "999");
                    } else {
                        List<Integer> list = lotteryResponse.getLotteryChances();
                        // The index of the first count above zero is reported, not the count. For
                        // example, [0, 0, 4, 1] yields onResult(type, 2).
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) > 0) {
                                listener.onResult(type, i);
                                return;
                            }
                        }
                        // Reached only when every count is zero or below; [0, 0] fails with "999".
                        listener.onFailCode(response.getResponseCode(), "999");
                    }
                } else {
                    // Each failure branch passes the actual response code but always "999" as the
                    // second argument.
                    listener.onFailCode(response.getResponseCode(), "999");
                }
            } else {
                listener.onFailCode(response.getResponseCode(), "999");
            }
        } else {
            // 目前同一返回999
            listener.onFailCode(response.getResponseCode(), "999");
        }
    }
}
