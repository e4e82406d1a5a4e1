/*
 * Panel that lists a user's prizes in two steps. loadData queries the exchangeable prizes, and
 * onMessage appends them and then requests the exchanged prizes through requestPrizes. Each
 * exchanged result appends to the shared prizes list and advances pageIndex and hasMore. After
 * either message, uiHandler gets 1048581 when prizes is non-empty and 1048580 otherwise. onSetup
 * finds the views, installs the listeners through onRelease and creates the list and adapter
 * through onLoad.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.http.HttpMessageCodes;
import com.talrario.gamesdk.tv.campaigns.CampaignQueryService;
import com.talrario.gamesdk.tv.campaigns.dialog.BaseListAdapter;
import com.talrario.gamesdk.tv.campaigns.dialog.DateHelper;
import com.talrario.gamesdk.tv.campaigns.dialog.PrizePopupManager;
import com.talrario.gamesdk.tv.campaigns.dialog.TimeFormatter;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RewardListView extends BasePanel {

    private List<String> campaignIds;
    ExchangePrize pendingPrize;
    private int pageIndex = 0;
    private int pageSize = 10;
    boolean hasMore;
    private boolean loaded = false;
    public Handler handler = new RewardListHandler(this);
    PrizePopupManager.PrizeListener exchangeCallback;
    List<ExchangePrize> prizes;
    BaseListAdapter<ExchangePrize> adapter;
    /**
     * Taken once from TimeFormatter.now() when the panel is constructed.
     */
    String requestId = String.valueOf(TimeFormatter.now());
    Handler uiHandler = new ViewToggleHandler(this);

    public RewardListView(Context context) {
        super(context, R.layout.user_center_view_rewards);
    }

    final void requestPrizes() {
        String startMonth = String.valueOf(DateHelper.getMonthStartMillis(-3));
        String endMonth = String.valueOf(DateHelper.getMonthStartMillis(0));

        // Without campaign ids it posts 1048579 instead of querying. Otherwise it asks for page
        // pageIndex + 1 of pageSize entries, so pageIndex 0 requests page 1 of 10, and the reply
        // goes to callbackHandler.
        if (campaignIds == null || campaignIds.size() == 0 || TextUtils.isEmpty(startMonth)
                || TextUtils.isEmpty(endMonth)) {
            postWhat(1048579);
        } else {
            CampaignQueryService.queryExchangedPrizesToHandler(userId, campaignIds, pageIndex + 1, pageSize,
                    callbackHandler);
        }
    }

    @Override
    protected final void onSetup() {
        super.onSetup();
        PluginResourceHelper.hookContext(context);
        listView = (ListView) rootView.findViewById(R.id.lv_rewards);
        container = (LinearLayout) rootView.findViewById(R.id.reward_no_data);

        // listView must be assigned above before onRelease attaches listeners and onLoad sets the
        // adapter.
        onRelease();
        onLoad();
        PluginResourceHelper.restoreContext(context);
    }

    @Override
    protected final void onMessage(Message msg) {
        super.onMessage(msg);
        if (msg.what == HttpMessageCodes.QUERY_EXCHANGEABLE_PRIZES) {
            // Only arg1 1 with a non-null obj is read as a list. Either way requestPrizes follows,
            // so the exchanged query runs even after this one fails.
            if (msg.arg1 == 1 && msg.obj != null) {
                List<ExchangePrize> nonExchangedList = (List<ExchangePrize>) msg.obj;
                if (nonExchangedList.size() > 0) {
                    prizes.addAll(nonExchangedList);
                }
            }
            requestPrizes();
        } else if (msg.what == HttpMessageCodes.QUERY_EXCHANGED_PRIZES) {
            // 1048579 is posted for every exchanged-prizes reply, successful or not, before the
            // result is read.
            postWhat(1048579);
            if (msg.arg1 == 1 && msg.obj != null) {
                Map<String, Object> map = (Map<String, Object>) msg.obj;
                // totalPage is unboxed from the map. For example, with pageIndex 0 and totalPage
                // 3, pageIndex becomes 1 and hasMore is true; at pageIndex 3, 3 > 3 gives false.
                int totalPage = (Integer) map.get("totalPage");
                pageIndex = pageIndex + 1;
                if (totalPage > pageIndex) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
                ArrayList<ExchangePrize> exchangedList = (ArrayList<ExchangePrize>) map.get("data");
                if (exchangedList != null && exchangedList.size() > 0) {
                    prizes.addAll(exchangedList);
                }
            }
        }
        // Both reply kinds end here, and so do unrelated messages handled by the base class.
        if (prizes != null && prizes.size() > 0) {
            adapter.notifyDataSetChanged();
            uiHandler.sendEmptyMessage(1048581);
        } else {
            uiHandler.sendEmptyMessage(1048580);
        }
    }

    /**
     * Read by RewardListHandler when it handles message 1.
     */
    public final void setPendingPrize(ExchangePrize pendingPrize) {
        this.pendingPrize = pendingPrize;
    }

    public final void setCampaignIds(List<String> campaignIds) {
        this.campaignIds = campaignIds;
    }

    @Override
    protected final void onLoad() {
        super.onLoad();
        // Each call replaces prizes and the adapter; RewardListHandler and onMessage write into
        // whichever list is current.
        prizes = new ArrayList<ExchangePrize>();
        adapter = new RewardPrizeAdapter(this, context, prizes);
        listView.setAdapter(adapter);
    }

    @Override
    protected final void onRelease() {
        listView.setOnFocusChangeListener(focusListener);
        listView.setOnKeyListener(new KeyNavigationListener(this));
        listView.setOnItemClickListener(new PrizeItemClickListener(this));
        listView.setOnScrollListener(new LoadMoreScrollListener(this));
        listView.setOnItemSelectedListener(new LoadMoreSelectionListener(this));

    }

    public final void loadData() {
        // loaded is set on the first call and is not reset here, so only that call starts the
        // queries; later calls just refresh the adapter.
        if (loaded) {
            adapter.notifyDataSetChanged();
            return;
        }
        loaded = true;
        // With no userId or campaign ids, nothing is queried: the panel shows the current list if
        // it has entries, otherwise the empty state.
        if (userId == null || campaignIds == null || campaignIds.size() == 0) {
            if (prizes != null && prizes.size() > 0) {
                uiHandler.sendEmptyMessage(1048581);
                adapter.notifyDataSetChanged();
            } else {
                uiHandler.sendEmptyMessage(1048580);
            }
        } else {
            // 1048577 is posted before the exchangeable query starts; its reply arrives as
            // QUERY_EXCHANGEABLE_PRIZES in onMessage.
            postWhat(1048577);
            CampaignQueryService.queryExchangeablePrizesToHandler(userId, campaignIds, callbackHandler);
        }
    }

    public final void focusList() {
        listView.requestFocus();
    }
}
