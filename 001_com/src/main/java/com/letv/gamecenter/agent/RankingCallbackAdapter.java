/*
 * Passes network results for a ranking request to the caller's callback. On success it forwards
 * the entity; on failure it forwards the state code and message. With a null caller callback, both
 * methods do nothing, including the logout below.
 */
package com.letv.gamecenter.agent;

import com.letv.gamecenter.agent.model.RankingList;
import com.letv.gamecenter.agent.network.IRequest;
import com.letv.gamecenter.agent.network.ResponseListener;

final class RankingCallbackAdapter implements ResponseListener<RankingList> {

    final LetvGameCenter gameCenter;
    private final OnRankingListInfoCallBack callback;

    RankingCallbackAdapter(LetvGameCenter letvGameCenter, OnRankingListInfoCallBack callBack) {
        gameCenter = letvGameCenter;
        callback = callBack;
    }

    /**
     * 请求成功的回调
     */
    @Override
    public final void onRequestSuccess(IRequest<RankingList> request) {

        if (null != callback) {
            callback.onSuccess(request.getResponseObject().getEntity());
        }
    }

    /**
     * 请求失败的回调
     */
    @Override
    public final void onRequestFailed(IRequest<RankingList> request) {

        if (null != callback) {

            if (request.getResponseObject() != null) {
                // A failure with state code 0 clears the token. Later ranking calls then return
                // false until a new login.
                if (request.getResponseObject().getStateCode() == 0)
                    gameCenter.logout();
                callback.onFailed(request.getResponseObject().getStateCode(), request.getResponseObject().getMsg());
            } else {
                // With no response object at all, the callback gets code 12 and a null message.
                callback.onFailed(12, null);
            }
        }
    }
}
