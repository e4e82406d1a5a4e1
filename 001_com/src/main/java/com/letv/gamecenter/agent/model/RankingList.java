package com.letv.gamecenter.agent.model;

import java.util.List;

/**
 * One page of a ranking list (JSON, read with Gson).
 */
public class RankingList {
    public String rankingListID;
    public int pageNo;
    public int pageSize;
    public List<Rank> list;

    public static class Rank {
        public int ranking;
        public String userId;
        public String currentValue;
        public int yesterdayRanking;
        public int sumScore;
    }
}
