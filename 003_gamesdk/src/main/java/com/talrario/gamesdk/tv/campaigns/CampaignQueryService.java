/*
 * Builds request beans for campaign, banner, prize, lottery and mission-progress queries and sends
 * each through a new HomeApiRequest with the bean under the "body" key. Results reach callers by
 * one of three routes: a Handler message built by a callback class, a raw HttpResultListener, or
 * an HttpCallback wrapped in a result callback. The three campaign queries and
 * queryExchangeablePrizesToHandler first check TvHomeSDK.isAntiRushLevel() and return a blocked
 * result without sending anything. The two instance methods share the singleton's listeners map
 * with their response callbacks: the caller's callback is stored under the API path before sending
 * and is looked up there when the reply arrives. All other query methods are static and share no
 * state.
 */
package com.talrario.gamesdk.tv.campaigns;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.bean.DrawExchengablePrizeRequest;
import com.talrario.gamesdk.bean.NamedParamsBean;
import com.talrario.gamesdk.bean.PutSaveUserResultRes;
import com.talrario.gamesdk.bean.QueryBannerInfoReq;
import com.talrario.gamesdk.bean.QueryCampaignDetailRequest;
import com.talrario.gamesdk.bean.QueryCampaignsRequest;
import com.talrario.gamesdk.bean.QueryExchengeablePrizesRequest;
import com.talrario.gamesdk.bean.QueryExchengedPrizesRequest;
import com.talrario.gamesdk.bean.QueryLotteryInfoRequest;
import com.talrario.gamesdk.bean.QueryPrizeDetailRequest;
import com.talrario.gamesdk.bean.QueryUserMissonProgressRequest;
import com.talrario.gamesdk.bean.QueryWinningInfoRequest;
import com.talrario.gamesdk.bean.Time;
import com.talrario.gamesdk.bean.compound.ScopeCondition;
import com.talrario.gamesdk.bean.compound.UserInfo;
import com.talrario.gamesdk.bean.xml.QueryJoystickBannerConfigReq;
import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.http.ApiPaths;
import com.talrario.gamesdk.http.HomeApiRequest;
import com.talrario.gamesdk.http.HttpCallback;
import com.talrario.gamesdk.http.HttpCodeCallback;
import com.talrario.gamesdk.http.HttpMessageCodes;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动查询以及活动数据的读取服务层代码
 */
public class CampaignQueryService {
    /**
     * Lazily created singleton; only getInstance assigns it.
     */
    private static CampaignQueryService instance;

    /**
     * Pending callbacks for the instance methods, keyed by API path, so at most one callback per
     * path is held. A second call for the same path before the first reply replaces the earlier
     * callback. LotteryChancesCallback2 removes its entry when the reply arrives.
     */
    Map<String, HttpCodeCallback> listeners = new HashMap<String, HttpCodeCallback>();

    /**
     * Synchronized so that concurrent first calls still create a single instance; later calls
     * return the same object.
     */
    public static synchronized CampaignQueryService getInstance() {
        if (instance == null) {
            instance = new CampaignQueryService();
        }
        return instance;
    }

    /**
     * 查询活动
     *
     * @param context 上下文
     * @param handler 消息句柄，用来回报消息
     */
    public static void queryCampaignsToHandler(Context context, UserInfo user,
                                               Handler handler) {
        // The message is obtained from the handler so that it is delivered back to it. The what
        // code is set before the branch, so the blocked result and the reply handled by
        // CampaignsListCallback carry the same code.
        Message msg = handler.obtainMessage();
        msg.what = HttpMessageCodes.MSG_QUERY_CAMPAIGNS;

        // 安卓天御分级
        if (TvHomeSDK.isAntiRushLevel()) {
            // Blocked path: no request is sent, and the handler gets arg1 = 3 with a null obj
            // right away. The error is logged after the message is queued.
            msg.obj = null;
            msg.arg1 = 3;
            handler.sendMessage(msg);
            GameLog.logError(CampaignQueryService.class, "您的天御等级不够！", BillingSDK.DEBUG);
        } else {
            // 执行查询请求
            HomeApiRequest request = new HomeApiRequest();
            // The context is attached only in the three campaign queries; the other requests in
            // this class are sent without one.
            request.setContext(context);
            QueryCampaignsRequest campaignsRequest = new QueryCampaignsRequest();
            // 活动类型
            ArrayList<Integer> campaignTypes = new ArrayList<Integer>();
            // Campaign types 1 and 2 are requested. The same pair is used in all three campaign
            // queries.
            campaignTypes.add(1);
            campaignTypes.add(2);
            campaignsRequest.setCampaignTypes(campaignTypes);
            // 活动ID列表无需指定
            campaignsRequest.setCampaignIds(new ArrayList<String>());
            // 设置当前用户
            campaignsRequest.setCurrentUser(user);
            // 扩展信息，用来过滤活动类型
            campaignsRequest.setExtensionInfo(new ArrayList<NamedParamsBean>());
            // 默认用空
            campaignsRequest.setQueryType("");
            // 活动范围查询条件，传入空对象
            campaignsRequest.setScopeCondition(new ScopeCondition());
            // 功能范围列表也无需指定
            campaignsRequest.setServiceScopeList(new ArrayList<>());
            // 能力单元id列表，也是无需指定
            campaignsRequest.setServiceUnitList(new ArrayList<String>());
            // 交易流水号无需指定
            campaignsRequest.setTransactionID("");
            // 交易类型填空字符串，不指定
            campaignsRequest.setTransactionType("");
            // 触发事件先传空串
            campaignsRequest.setTriggerEvent("");
            // 扩展域，标注活动类型
            NamedParamsBean param = new NamedParamsBean();
            // This single carryGameType entry, with value "1,3", becomes the extension list. It
            // replaces the empty list set a few lines above, so it is the only extension entry
            // sent.
            param.setKey("carryGameType");
            param.setValue("1,3");
            List<NamedParamsBean> params = new ArrayList<NamedParamsBean>();
            params.add(param);
            campaignsRequest.setExtensionInfo(params);

            // 参数和回调
            HashMap<String, Object> requestParams = new HashMap<String, Object>();
            // The request body is passed under the "body" key, which every method in this class
            // uses.
            requestParams.put("body", campaignsRequest);
            // The reply is not returned here. CampaignsListCallback receives it, bound to the
            // caller's handler.
            request.sendRequest(ApiPaths.queryCampaignsPath, requestParams,
                    new CampaignsListCallback(handler));
        }
    }

    /**
     * 查询活动，结果直接回调给监听器
     *
     * @param context  上下文
     * @param listener 回调接口
     */
    public static void queryCampaignsWithCallback(Context context,
                                                  UserInfo user, HttpResultListener listener) {
        // The level is logged on every call, including calls that are then blocked.
        GameLog.logError(CampaignQueryService.class, "您的天御为：" + TvHomeSDK.getAntiRushLevel(), BillingSDK.DEBUG);
        // 安卓天御分级
        if (!TvHomeSDK.isAntiRushLevel()) {
            // 执行查询请求
            HomeApiRequest request = new HomeApiRequest();
            // Same request as queryCampaignsToHandler, but a blocked level produces no callback at
            // all, so the listener is never called in that case.
            request.setContext(context);
            QueryCampaignsRequest campaignsRequest = new QueryCampaignsRequest();
            // 活动类型
            ArrayList<Integer> campaignTypes = new ArrayList<Integer>();
            campaignTypes.add(1);
            campaignTypes.add(2);
            campaignsRequest.setCampaignTypes(campaignTypes);
            // 活动ID列表无需指定
            campaignsRequest.setCampaignIds(new ArrayList<String>());
            // 设置当前用户
            campaignsRequest.setCurrentUser(user);
            // 扩展信息，用来过滤活动类型
            campaignsRequest.setExtensionInfo(new ArrayList<NamedParamsBean>());
            // 默认用空
            campaignsRequest.setQueryType("");
            // 活动范围查询条件，传入空对象
            campaignsRequest.setScopeCondition(new ScopeCondition());
            // 功能范围列表也无需指定
            campaignsRequest.setServiceScopeList(new ArrayList<>());
            // 能力单元id列表，也是无需指定
            campaignsRequest.setServiceUnitList(new ArrayList<String>());
            // 交易流水号无需指定
            campaignsRequest.setTransactionID("");
            // 交易类型填空字符串，不指定
            campaignsRequest.setTransactionType("");
            // 触发事件先传空串
            campaignsRequest.setTriggerEvent("");
            // 扩展域，标注活动类型
            NamedParamsBean param = new NamedParamsBean();
            // Same "1,3" game-type filter as the handler variant, and it replaces the empty
            // extension list set above.
            param.setKey("carryGameType");
            param.setValue("1,3");
            List<NamedParamsBean> params = new ArrayList<NamedParamsBean>();
            params.add(param);
            campaignsRequest.setExtensionInfo(params);

            // 参数和回调
            HashMap<String, Object> requestParams = new HashMap<String, Object>();
            requestParams.put("body", campaignsRequest);
            // The listener gets the raw Response unfiltered, unlike queryCampaignsByGameCodes,
            // which drops invalid entries.
            request.sendRequest(ApiPaths.queryCampaignsPath, requestParams,
                    listener);
        }
    }

    /**
     * 查询活动
     *
     * @param context 上下文
     * @param gameCodes 平台游戏编码
     * @param callback 回调
     */
    public static void queryCampaignsByGameCodes(Context context, UserInfo user, String gameCodes,
                                                 HttpCallback callback) {
        // The level is logged before the check, whatever the outcome.
        GameLog.logError(CampaignQueryService.class, "您的天御为：" + TvHomeSDK.getAntiRushLevel(), BillingSDK.DEBUG);
        // 安卓天御分级
        if (TvHomeSDK.isAntiRushLevel()) {
            // A blocked level is reported through onFail with ResponseCode.Succeed and "999", the
            // same code CampaignsResultFilter uses for a reply with no data. When the callback is
            // null, neither branch acts and no request is sent.
            if (callback != null) {
                callback.onFail(Response.ResponseCode.Succeed, "999");
            }
        } else if (callback != null) {
            // 执行查询请求
            HomeApiRequest request = new HomeApiRequest();
            request.setContext(context);
            QueryCampaignsRequest campaignsRequest = new QueryCampaignsRequest();
            // 活动类型
            ArrayList<Integer> campaignTypes = new ArrayList<Integer>();
            campaignTypes.add(1);
            campaignTypes.add(2);
            campaignsRequest.setCampaignTypes(campaignTypes);
            // 活动ID列表无需指定
            campaignsRequest.setCampaignIds(new ArrayList<String>());
            // 设置当前用户
            campaignsRequest.setCurrentUser(user);
            // 默认用空
            campaignsRequest.setQueryType("");
            // 活动范围查询条件，传入空对象
            campaignsRequest.setScopeCondition(new ScopeCondition());
            // 功能范围列表也无需指定
            campaignsRequest.setServiceScopeList(new ArrayList<>());
            // 能力单元id列表，也是无需指定
            campaignsRequest.setServiceUnitList(new ArrayList<String>());
            // 交易流水号无需指定
            campaignsRequest.setTransactionID("");
            // 交易类型填空字符串，不指定
            campaignsRequest.setTransactionType("");
            // 触发事件先传空串
            campaignsRequest.setTriggerEvent("");
            // 扩展域，标注活动类型
            NamedParamsBean param = new NamedParamsBean();
            param.setKey("carryGameType");
            // Here the game types are "1,2", not the "1,3" used by the other two campaign queries.
            param.setValue("1,2");
            //平台游戏编码
            NamedParamsBean gameCodeParam = new NamedParamsBean();
            gameCodeParam.setKey("carryGameCodes");
            // A null or empty gameCodes becomes "", so the carryGameCodes key is sent on every
            // request. The list then holds two entries: carryGameType first, then carryGameCodes.
            if (!TextUtils.isEmpty(gameCodes)) {
                gameCodeParam.setValue(gameCodes);
            } else {
                gameCodeParam.setValue("");
            }
            List<NamedParamsBean> params = new ArrayList<NamedParamsBean>();
            params.add(param);
            params.add(gameCodeParam);
            campaignsRequest.setExtensionInfo(params);

            // 参数和回调
            HashMap<String, Object> requestParams = new HashMap<String, Object>();
            requestParams.put("body", campaignsRequest);
            // The filter passes on only the result entries that pass its per-entry checks, or an
            // onFail code; the caller never sees the raw Response.
            CampaignsResultFilter filter = new CampaignsResultFilter(callback);
            request.sendRequest(ApiPaths.queryCampaignsPath, requestParams,
                    filter);
        }
    }


    /**
     * 查询运营文案
     *
     * @param campaignId 活动ID
     * @param callback   回调
     */
    public static void queryCampaignDetail(String campaignId,
                                           HttpCallback callback) {
        // Only the campaign id is set. A null campaignId is passed as-is into the bean.
        HomeApiRequest request = new HomeApiRequest();
        QueryCampaignDetailRequest detailRequest = new QueryCampaignDetailRequest();
        detailRequest.setCampaignId(campaignId);
        // 参数和回调
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("body", detailRequest);
        // CampaignDetailCallback wraps the caller's HttpCallback and receives the reply.
        request.sendRequest(ApiPaths.queryCampaignDetailPath, params,
                new CampaignDetailCallback(callback));
    }

    /**
     * 查询游戏详情页，banner信息
     *
     * @param BannerTypeId1 活动banner,活动类型
     * @param BannerTypeId2 活动banner,活动类型
     * @param callback      回调
     */
    public static void queryBannerInfo(String BannerTypeId1,
                                       String BannerTypeId2, HttpCallback callback) {
        // With a null callback nothing is built or sent.
        if (callback != null) {
            HomeApiRequest request = new HomeApiRequest();
            QueryBannerInfoReq detailRequest = new QueryBannerInfoReq();

            QueryBannerInfoReq.BannerCategory category1 = new QueryBannerInfoReq.BannerCategory();
            // Both categories ask for banner numbers 1 through 10 as one comma-separated string.
            // Only the type id differs between them.
            category1.setBannernumber("1,2,3,4,5,6,7,8,9,10");
            category1.setBannerTypeId(BannerTypeId1);

            QueryBannerInfoReq.BannerCategory category2 = new QueryBannerInfoReq.BannerCategory();
            category2.setBannernumber("1,2,3,4,5,6,7,8,9,10");
            category2.setBannerTypeId(BannerTypeId2);

            List<QueryBannerInfoReq.BannerCategory> categories;
            categories = new ArrayList<QueryBannerInfoReq.BannerCategory>();
            categories.add(category1);
            categories.add(category2);
            // The order of the categories in the list follows the parameters: BannerTypeId1 first,
            // then BannerTypeId2.
            detailRequest.setBannercategory(categories);
            // 参数和回调
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("body", detailRequest);

            request.sendRequest(ApiPaths.queryBannerInfoPath, params,
                    new BannerInfoCallback(callback));

        }
    }

    /**
     * 保存用户抽奖结果
     *
     * @param campaignID
     * @param userId
     * @param resourceId
     * @param listener
     */
    public static void saveUserResult(String campaignID, String userId,
                                      String resourceId, HttpResultListener listener) {
        // The lottery result is sent to queryCooperativeInfoPath. The listener gets the raw
        // Response.
        HomeApiRequest request = new HomeApiRequest();
        PutSaveUserResultRes detailRequest = new PutSaveUserResultRes();
        detailRequest.setActivity_Id(campaignID);
        detailRequest.setUser_Id(userId);
        // 游戏ID暂时传空
        detailRequest.setGame_Id("");
        // The resource id is copied unchanged; no emptiness check is made on any of the ids.
        detailRequest.setResourceId(resourceId);

        // 参数和回调
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("body", detailRequest);

        request.sendRequest(ApiPaths.queryCooperativeInfoPath, params,
                listener);
    }

    /**
     * 兑换 积分，金币等 的接口
     *
     * @param campaignId   活动ID
     * @param userId       用户ID
     * @param exchangeAble 兑换资源
     * @param resourceAble 扣除资源
     */
    public static void drawExchangeablePrize(String campaignId,
                                             String userId, String exchangeAble, String resourceAble,
                                             HttpResultListener listener) {
        // Request bean for the exchange; it is sent as the body of a separate HomeApiRequest
        // created below.
        DrawExchengablePrizeRequest request = new DrawExchengablePrizeRequest();
        request.setCampaignId(campaignId);
        request.setUserId(userId);
        request.setExchengeableResourceId(exchangeAble);
        TextUtils.isEmpty(resourceAble);
        List<String> useResourceIds = new ArrayList<String>();
        useResourceIds.add(exchangeAble);
        request.setExchengeResourceIdList(useResourceIds);
        CampaignReporter.getInstance();
        // The extension info is taken from CampaignReporter.buildExtensionParams() for each call.
        request.setExtensionInfo(CampaignReporter.buildExtensionParams());

        // 参数和回调
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("body", request);

        HomeApiRequest apiRequest = new HomeApiRequest();
        apiRequest.sendRequest(ApiPaths.drawExchengablePrizePath, params,
                listener);
    }

    /**
     * 查询用户的兑换过的奖品
     */
    public static void queryExchangedPrizesToHandler(String userId,
                                                     List<String> campaignId, int nowPage, int pageSize,
                                                     Handler handler) {
        // The reply goes to ExchangedPrizesCallback bound to the handler.
        HomeApiRequest request = new HomeApiRequest();
        QueryExchengedPrizesRequest exchengedRequest = new QueryExchengedPrizesRequest();
        exchengedRequest.setUserId(userId);
        exchengedRequest.setCampaignId(campaignId);
        // The paging ints are sent as strings; for example, nowPage 2 and pageSize 20 become "2"
        // and "20", with the page size going into offSet.
        exchengedRequest.setCurrentPage(String.valueOf(nowPage));
        exchengedRequest.setOffSet(String.valueOf(pageSize));
        exchengedRequest.setExtensionInfo(new ArrayList<NamedParamsBean>());

        // 参数和回调
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("body", exchengedRequest);
        request.sendRequest(ApiPaths.queryExchengedPrizesPath, params,
                new ExchangedPrizesCallback(handler));
    }

    /**
     * 查询用户领取的兑换类的奖品 可筛选时间等
     */
    public static void queryExchangedPrizesFiltered(String userId,
                                                    List<String> campaignId, int nowPage, int pageSize,
                                                    String time,
                                                    String time2,
                                                    String status,
                                                    HttpResultListener listener) {
        HomeApiRequest request = new HomeApiRequest();
        QueryExchengedPrizesRequest exchengedRequest = new QueryExchengedPrizesRequest();
        // The list-based query runs against the same path as queryExchangedPrizesToHandler, but
        // with a blank campaign name and a status filter, and the listener gets the raw Response.
        exchengedRequest.setUserId(userId);
        exchengedRequest.setCampaignId(campaignId);
        exchengedRequest.setCampaignName("");
        exchengedRequest.setCurrentPage(String.valueOf(nowPage));
        exchengedRequest.setOffSet(String.valueOf(pageSize));
        // 时间范围暂不传入请求
        Time setTime = new Time();
        setTime.setTime(time);
        setTime = new Time();
        setTime.setTime(time2);

        // 状态过滤
        exchengedRequest.setIssueStatus(status);

        exchengedRequest.setExtensionInfo(new ArrayList<NamedParamsBean>());

        // 参数和回调
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("body", exchengedRequest);
        request.sendRequest(ApiPaths.queryExchengedPrizesPath, params,
                listener);
    }

    /**
     * 查询用户的兑换过的券包详情
     */
    public static void queryPrizeDetail(String userId,
                                        List<String> campaignId, int nowPage, int pageSize,
                                        HttpResultListener listener) {
        // campaignId must be non-null and hold at least one id, because its first element is read
        // with get(0) to fill the single-id field.
        HomeApiRequest request = new HomeApiRequest();
        QueryPrizeDetailRequest exchengedRequest = new QueryPrizeDetailRequest();
        exchengedRequest.setCampaignId(campaignId.get(0));
        exchengedRequest.setCampaignIds(campaignId);
        // Unlike the exchanged-prize queries, the page and size stay ints here.
        exchengedRequest.setCurrentPage(nowPage);
        exchengedRequest.setOffSet(pageSize);
        exchengedRequest.setUserId(userId);
        // 参数和回调
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("body", exchengedRequest);
        request.sendRequest(ApiPaths.queryPrizeDetailPath, params,
                listener);
    }

    /**
     * 查询用户可抽奖次数
     *
     * @param userId
     * @param campaignIds
     * @param handler
     */
    public static void queryLotteryInfoToHandler(String userId,
                                                 List<String> campaignIds, Handler handler) {
        HomeApiRequest request = new HomeApiRequest();
        QueryLotteryInfoRequest queryRequest = new QueryLotteryInfoRequest();
        // When any argument is null or the id list is empty, the method returns without sending
        // and without notifying the handler.
        if (userId != null && campaignIds != null && handler != null
                && campaignIds.size() != 0) {
            queryRequest.setUserId(userId);
            // The first id fills the single campaign-id field, while the whole list also goes into
            // campaignIds. For ["c1","c2"] that gives campaignId "c1" and campaignIds ["c1","c2"].
            queryRequest.setCampaignId(campaignIds.get(0));
            queryRequest.setCampaignIds(campaignIds);
            // 參數
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("body", queryRequest);
            // LotteryChanceIndexCallback bound to the handler receives the reply.
            request.sendRequest(ApiPaths.queryLotteryInfoPath, params,
                    new LotteryChanceIndexCallback(handler));
        }
    }

    /**
     * Same guard and request as queryLotteryInfoToHandler, but the listener gets the raw Response.
     * Invalid input silently sends nothing.
     */
    public static void queryLotteryInfo(String userId,
                                        List<String> campaignIds, HttpResultListener listener) {
        HomeApiRequest request = new HomeApiRequest();
        QueryLotteryInfoRequest queryRequest = new QueryLotteryInfoRequest();
        if (userId != null && campaignIds != null && listener != null
                && campaignIds.size() != 0) {
            queryRequest.setUserId(userId);
            queryRequest.setCampaignId(campaignIds.get(0));
            queryRequest.setCampaignIds(campaignIds);
            // 參數
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("body", queryRequest);
            request.sendRequest(ApiPaths.queryLotteryInfoPath, params,
                    listener);
        }
    }

    /**
     * 查询中奖信息
     *
     * @param campaignId 活动id
     * @param callback   回调
     */
    public static void queryWinningInfo(String campaignId, HttpCallback callback) {

        HomeApiRequest request = new HomeApiRequest();
        QueryWinningInfoRequest queryRequest = new QueryWinningInfoRequest();

        List<String> campaignIds = new ArrayList<String>();
        // The single id is wrapped in a one-element list; a null id becomes a list holding null.
        campaignIds.add(campaignId);
        // 写死，不分页
        queryRequest.setOffSet(100);
        queryRequest.setCampaignIds(campaignIds);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("body", queryRequest);
        request.sendRequest(ApiPaths.queryWinningInfoPath, params,
                new WinningInfoCallback(callback));
    }

    /**
     * Unlike the lottery queries, nothing is checked before sending. The callback is wrapped in
     * SimpleResultCallback.
     */
    public static void queryUserMissionProgress(String campaignId,
                                                String userId, HttpCallback callave) {
        HomeApiRequest request = new HomeApiRequest();
        QueryUserMissonProgressRequest progressRequest = new QueryUserMissonProgressRequest();
        progressRequest.setCampaignId(campaignId);
        progressRequest.setUserId(userId);

        // 參數
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("body", progressRequest);
        request.sendRequest(ApiPaths.queryUserMissionProgressPath, params,
                new SimpleResultCallback(callave));
    }

    /**
     * 查询用户在某个活动中的可兑换奖品，可完成兑换
     */
    public static void queryExchangeablePrizesToHandler(String userId,
                                                        List<String> campaignId, Handler handler) {
        // The message is obtained before the level check, so both the blocked and the normal paths
        // report under MSG_QUERY_EXCHANGEABLE_PRIZES.
        Message msg = handler.obtainMessage();
        msg.what = HttpMessageCodes.MSG_QUERY_EXCHANGEABLE_PRIZES;
        // 安卓天御分级
        if (TvHomeSDK.isAntiRushLevel()) {
            // Blocked: arg1 = 3 with a null obj and no request. This is the same shape
            // ExchangeablePrizesCallback sends when the reply has no prizes.
            msg.arg1 = 3;
            msg.obj = null;
            handler.sendMessage(msg);
        } else {
            HomeApiRequest request = new HomeApiRequest();
            QueryExchengeablePrizesRequest exchengeablePrizeRequest = new QueryExchengeablePrizesRequest();
            exchengeablePrizeRequest.setUserId(userId);
            // An empty list, or an empty first id, gives a campaign id of "". Otherwise the first
            // id is used. The full list is sent either way.
            if (campaignId.size() == 0
                    || TextUtils.isEmpty(campaignId.get(0))) {
                exchengeablePrizeRequest.setCampaignId("");
            } else {
                exchengeablePrizeRequest.setCampaignId(campaignId.get(0));
            }
            exchengeablePrizeRequest.setCampaignIds(campaignId);
            exchengeablePrizeRequest
                    .setExtensionInfo(new ArrayList<NamedParamsBean>());
            // 参数和回调
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("body", exchengeablePrizeRequest);
            // ExchangeablePrizesCallback merges the exchangeable amounts into the prize list
            // before the handler sees it.
            request.sendRequest(ApiPaths.queryExchengeablePrizesPath, params,
                    new ExchangeablePrizesCallback(handler));
        }
    }

    /**
     * 查询用户在某个活动中的可兑换奖品，可完成兑换
     */
    public static void queryExchangeablePrizes(String userId,
                                               List<String> campaignId, HttpResultListener listener) {
        // There is no anti-rush check here. Null arguments or an empty list mean nothing is sent
        // and the listener is never called.
        if (userId != null && campaignId != null && listener != null
                && campaignId.size() != 0) {
            HomeApiRequest request = new HomeApiRequest();
            QueryExchengeablePrizesRequest exchengeablePrizeRequest = new QueryExchengeablePrizesRequest();
            exchengeablePrizeRequest.setUserId(userId);
            if (campaignId.size() == 0
                    || TextUtils.isEmpty(campaignId.get(0))) {
                exchengeablePrizeRequest.setCampaignId("");
            } else {
                exchengeablePrizeRequest.setCampaignId(campaignId.get(0));
            }
            exchengeablePrizeRequest.setCampaignIds(campaignId);
            exchengeablePrizeRequest
                    .setExtensionInfo(new ArrayList<NamedParamsBean>());
            // 参数和回调
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("body", exchengeablePrizeRequest);
            request.sendRequest(ApiPaths.queryExchengeablePrizesPath, params, listener);
        }
    }

    /**
     * 查询用户联运游戏一键配置文件
     */
    public final void queryJoystickConfig(String channelId, final HttpCodeCallback callback) {
        // An empty or null channelId is only logged; the callback is not stored and never called.
        if (TextUtils.isEmpty(channelId)) {
            GameLog.logError(this, "queryJoyStickConfig param[channelId] is null", BillingSDK.DEBUG);
        } else {
            // The callback is stored before the request goes out, so it is already in listeners
            // when the reply is handled.
            listeners.put(ApiPaths.queryJoystickBannerConfigPath, callback);
            QueryJoystickBannerConfigReq req = new QueryJoystickBannerConfigReq();
            req.setChannelId(channelId);
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("body", req);
            HomeApiRequest request = new HomeApiRequest();
            // The response callback is given this instance, which holds the listeners map.
            request.sendRequest(ApiPaths.queryJoystickBannerConfigPath, params, new JoystickBannerConfigCallback(this));
        }
    }

    /**
     * 查询用户可抽奖次数
     */
    public final void queryLotteryInfoWithListener(String userId, List<String> campaignIds, HttpCodeCallback listener) {
        HomeApiRequest request = new HomeApiRequest();
        QueryLotteryInfoRequest queryRequest = new QueryLotteryInfoRequest();
        // Any null argument or an empty id list returns without registering the listener or
        // sending.
        if (userId != null && campaignIds != null && listener != null
                && campaignIds.size() != 0) {
            queryRequest.setUserId(userId);
            queryRequest.setCampaignId(campaignIds.get(0));
            queryRequest.setCampaignIds(campaignIds);
            // 參數
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("body", queryRequest);
            String path = ApiPaths.queryLotteryInfoPath;
            if (listeners != null) {
                // The listener is registered under queryLotteryInfoPath before sending, because
                // LotteryChancesCallback2 looks it up by that same path. A second call before the
                // reply replaces the first listener, which is then never called.
                listeners.put(path, listener);
            }
            // The response callback gets this instance so that it can reach the listeners map.
            request.sendRequest(path, params, new LotteryChancesCallback2(this));
        }
    }
}
