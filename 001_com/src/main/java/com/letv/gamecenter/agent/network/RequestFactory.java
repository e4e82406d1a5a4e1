package com.letv.gamecenter.agent.network;

import com.google.gson.reflect.TypeToken;
import com.letv.gamecenter.agent.LetvGameCenter;
import com.letv.gamecenter.agent.model.RankingList;
import com.letv.gamecenter.agent.model.UpdateInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the requests to the game-centre server. Its address is the system property
 * {@value #SERVER_SETTING}; the code names none, so requests fail (no answer) until it is set.
 */
public class RequestFactory {
    public static final String SERVER_SETTING = "letv.gamecenter.server";

    private static RequestFactory instance;

    public static synchronized RequestFactory getInstance() {
        if (instance == null) {
            instance = new RequestFactory();
        }
        return instance;
    }

    public IRequest<RankingList> createUploadRankScoreRequest(String rankingListID, String currentValue,
            int yesterdayRanking, int sumScore, String flag) {
        Map<String, String> params = userParams();
        params.put("rankingListID", rankingListID);
        params.put("currentValue", currentValue);
        params.put("yesterdayRanking", String.valueOf(yesterdayRanking));
        params.put("sumScore", String.valueOf(sumScore));
        params.put("flag", flag);
        return new IRequest<RankingList>(url("/rank/upload"), params,
                new TypeToken<IResponse<RankingList>>() {}.getType());
    }

    public IRequest<RankingList> createRankingListRequest(String rankingListID, int pageNo, int pageSize,
            String flag) {
        Map<String, String> params = userParams();
        params.put("rankingListID", rankingListID);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("flag", flag);
        return new IRequest<RankingList>(url("/rank/list"), params,
                new TypeToken<IResponse<RankingList>>() {}.getType());
    }

    public IRequest<UpdateInfo> createUpdateInfoRequest() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("appKey", LetvGameCenter.getInstance().getAppKey());
        return new IRequest<UpdateInfo>(url("/update"), params,
                new TypeToken<IResponse<UpdateInfo>>() {}.getType());
    }

    private static String url(String path) {
        return System.getProperty(SERVER_SETTING, "") + path;
    }

    private static Map<String, String> userParams() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("appKey", LetvGameCenter.getInstance().getAppKey());
        params.put("token", LetvGameCenter.getInstance().getToken());
        return params;
    }
}
