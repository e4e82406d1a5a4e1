package com.talrario.gamesdk.tv.campaigns;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talrario.gamesdk.bean.NamedParamsBean;
import com.talrario.gamesdk.bean.QueryCampaignsResponse;
import com.talrario.gamesdk.bean.QueryExchengeablePrizesResponse;
import com.talrario.gamesdk.bean.QueryLotteryInfoResponse;
import com.talrario.gamesdk.bean.compound.CampaignBaseInfo;
import com.talrario.gamesdk.bean.compound.ResultInfo;
import com.talrario.gamesdk.bean.compound.UserInfo;
import com.talrario.gamesdk.http.HttpMessageCodes;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The red-dot state shown beside the user entry of the pay screens and on the user centre's
 * campaigns tab: new campaigns, unread messages, lottery chances and prizes to exchange.
 * refresh asks the campaign server for each of them again.
 */
public final class CampaignManager {
    private static CampaignManager instance;

    private volatile boolean showCampaigns;
    private volatile boolean unreadMessages;
    private volatile boolean lotteryChances;
    private volatile boolean exchangePrizes;
    /** Campaign ids already seen; one missing from this set counts as a new campaign. */
    private final Set<String> knownCampaignIds = new HashSet<String>();

    public static synchronized CampaignManager getInstance() {
        if (instance == null) {
            instance = new CampaignManager();
        }
        return instance;
    }

    public boolean canShowCampaigns() {
        return showCampaigns;
    }

    public void setShowCampaigns(boolean show) {
        showCampaigns = show;
    }

    public boolean hasUnreadMessages() {
        return unreadMessages;
    }

    public boolean hasLotteryChances() {
        return lotteryChances;
    }

    public boolean hasExchangePrizes() {
        return exchangePrizes;
    }

    /**
     * Queries the user's campaigns (then the lottery chances of type "2" campaigns and the
     * exchangeable prizes of type "1" ones, as the user centre does) and the unread message count.
     * Without a user id nothing is asked.
     */
    public void refresh(Context context, final String userId, String phone) {
        if (userId == null) {
            return;
        }
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        NamedParamsBean phoneParam = new NamedParamsBean();
        phoneParam.setKey("phone");
        phoneParam.setValue(phone);
        List<NamedParamsBean> params = new ArrayList<NamedParamsBean>();
        params.add(phoneParam);
        user.setExtensionInfo(params);
        CampaignQueryService.queryCampaignsWithCallback(context, user, new Listener() {
            @Override
            public void onResult(String tag, Response response) {
                onCampaigns(userId, response);
            }
        });
        MessageRequests.requestUnreadNumber(context, userId, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == HttpMessageCodes.GET_UNREAD_NUMBER && msg.arg1 == 1) {
                    unreadMessages = (Integer) msg.obj > 0;
                }
            }
        });
    }

    private void onCampaigns(String userId, Response response) {
        if (response.getResponseCode() != Response.ResponseCode.Succeed
                || !"1100020000".equals(response.getReturnCode())
                || ((QueryCampaignsResponse) response.getData()).getResultInfoList() == null) {
            return;
        }
        List<String> lotteryIds = new ArrayList<String>();
        List<String> prizeIds = new ArrayList<String>();
        for (ResultInfo info : ((QueryCampaignsResponse) response.getData()).getResultInfoList()) {
            CampaignBaseInfo campaign = info == null ? null : info.getCampaignBaseInfo();
            if (campaign == null || campaign.getCampaignId() == null
                    || !"1100020000".equals(info.getResultCode())) {
                continue;
            }
            synchronized (knownCampaignIds) {
                if (knownCampaignIds.add(campaign.getCampaignId())) {
                    showCampaigns = true;
                }
            }
            if ("2".equals(campaign.getType())) {
                lotteryIds.add(campaign.getCampaignId());
            } else if ("1".equals(campaign.getType())) {
                prizeIds.add(campaign.getCampaignId());
            }
        }
        lotteryChances = false;
        CampaignQueryService.queryLotteryInfo(userId, lotteryIds, new Listener() {
            @Override
            public void onResult(String tag, Response response) {
                QueryLotteryInfoResponse rsp = (QueryLotteryInfoResponse) response.getData();
                if (rsp != null && "1100020000".equals(rsp.getReturnCode()) && rsp.getLotteryChances() != null) {
                    for (Integer chances : rsp.getLotteryChances()) {
                        if (chances != null && chances > 0) {
                            lotteryChances = true;
                        }
                    }
                }
            }
        });
        exchangePrizes = false;
        CampaignQueryService.queryExchangeablePrizes(userId, prizeIds, new Listener() {
            @Override
            public void onResult(String tag, Response response) {
                QueryExchengeablePrizesResponse rsp = (QueryExchengeablePrizesResponse) response.getData();
                exchangePrizes = rsp != null && "1100020000".equals(rsp.getReturnCode())
                        && rsp.getExchangePrizes() != null && rsp.getExchangePrizes().size() > 0;
            }
        });
    }

    private abstract static class Listener implements HttpResultListener {
        @Override
        public void onProgress(String tag, boolean isProgress) {
        }
    }
}
