package com.letv.gamecenter.agent;

import com.letv.gamecenter.agent.model.RankingList;

/**
 * The game's answer to a ranking upload or list request.
 */
public interface OnRankingListInfoCallBack {
    void onSuccess(RankingList rankingList);

    /**
     * @param code the server's state code (0: the token is no longer valid), or 12 when no answer came
     */
    void onFailed(int code, String msg);
}
