package com.letv.gamecenter.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * What a game calls on the LeTV game-centre agent (implemented by {@link LetvGameCenter}).
 */
public interface LetvGameCenterInterface {
    void init(Application application, String appKey);

    boolean login(Activity activity, OnLoginCallBack onLoginCallBack);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void logout();

    void setToken(String token);

    boolean isLogin();

    String getToken();

    boolean uploadRankScore(String rankingListID, RankingListType rankingListType, String currentVaule,
            int yesterdayRanking, int sumScore, OnRankingListInfoCallBack callBack);

    boolean uploadRankScore(String rankingListID, RankingListType rankingListType, String currentVaule,
            int sumScore, OnRankingListInfoCallBack callBack);

    boolean getRankingList(String rankingListID, int pageNo, int pageSize, OnRankingListInfoCallBack callBack);

    boolean getRankingListWithI(String rankingListID, int pageSize, OnRankingListInfoCallBack callBack);
}
