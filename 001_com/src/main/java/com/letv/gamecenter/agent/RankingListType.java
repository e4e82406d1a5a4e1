package com.letv.gamecenter.agent;

/**
 * Kind of ranking list a game names on upload. The agent hands it to no request, and the code names
 * no kind, so it has no constants.
 */
public enum RankingListType {
}
