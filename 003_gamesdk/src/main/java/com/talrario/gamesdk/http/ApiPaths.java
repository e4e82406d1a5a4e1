/*
 * Holds the endpoint path strings that HomeApiRequest compares with equals to choose the base URL,
 * content type, body encoding and response parser for each request. A path passed to it must match
 * one of these values exactly to reach its own branch; any other string gets the JSON content type
 * and the campaign base URL.
 */
package com.talrario.gamesdk.http;

public final class ApiPaths {
    public static String queryWinningInfoPath = "/queryWinningInfo";
    public static String queryCampaignsPath = "/queryCampaigns";
    public static String queryCampaignDetailPath = "/queryCampaignDetail";
    /**
     * This spelling and the next are two distinct paths, each with its own response class and
     * branch in HomeApiRequest.handleData, so they are not interchangeable.
     */
    public static String queryExchengablePrizesPath = "/queryExchengablePrizes";
    public static String queryExchengeablePrizesPath = "/queryExchengeablePrizes";
    public static String queryExchengedPrizesPath = "/queryExchengedPrizes";
    public static String queryPrizeDetailPath = "/queryPrizeDetail";
    public static String queryUserMissionProgressPath = "/queryUserMissionProgress";
    public static String queryLotteryInfoPath = "/queryLotteryInfo";
    public static String queryBannerInfoPath = "/queryBannerInfo";
    public static String getMessageListPath = "/GetMessageList";
    public static String getUnreadNumberPath = "/GetUnreadNumber";
    public static String updateMessageReadPath = "/UpdateMessageRead";
    public static String getConsumeHistoryListPath = "/GetConsumeHistoryList";
    public static String viewDepositsPath = "/ViewDeposits";
    public static String reportInfoPath = "/reportInfo";
    public static String drawExchengablePrizePath = "/drawExchengablePrize";
    public static String queryCooperativeInfoPath = "/queryCooperativeInfo";
    public static String queryJoystickBannerConfigPath = "/queryJoystickBannerConfig";
    public static String executeCampaignPath = "/executeCampaign";
    public static String reportCampaignEventPath = "/reportCampaignEvent";
}
