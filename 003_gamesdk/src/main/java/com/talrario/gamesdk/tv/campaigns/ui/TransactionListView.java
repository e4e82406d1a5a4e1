/*
 * Panel that lists a user's consume history for one month in a ListView, fetched once through
 * MessageRequests. loadTransactions sends the request tagged with a query number, and onMessage
 * receives the CONSUME_HISTORY reply, keeps it only if its tag matches, appends it to the shared
 * list the adapter reads, and sends the handler a message for either the filled or the empty
 * state. onSetup wires views, adapter and key handling in that order.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talrario.billingsdk.domain.resp.ConsumeHistoryInfo;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.http.HttpMessageCodes;
import com.talrario.gamesdk.tv.campaigns.MessageRequests;
import com.talrario.gamesdk.tv.campaigns.dialog.BaseListAdapter;
import com.talrario.gamesdk.tv.campaigns.dialog.DateHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TransactionListView extends BasePanel {

    private List<ConsumeHistoryInfo> transactions;

    private BaseListAdapter<ConsumeHistoryInfo> adapter;

    /**
     * Set on the first loadTransactions call and never reset here, so later calls only redraw the
     * adapter and do not fetch another tag or month.
     */
    private boolean requested = false;

    private Handler handler = new ViewSwitchHandler(this);

    int queryTag;

    public TransactionListView(Context context) {
        super(context, R.layout.wiget_listview);
    }

    @Override
    protected final void onSetup() {
        super.onSetup();
        listView = (ListView) rootView.findViewById(R.id.lv_transaction);
        container = (LinearLayout) rootView.findViewById(R.id.transaction_no_data);

        // The list must exist before onLoad, because the adapter is given this same list and sees
        // later addAll calls through notifyDataSetChanged.
        transactions = new ArrayList<ConsumeHistoryInfo>();
        onLoad();
        onRelease();
    }

    public final void loadTransactions(int tag, int month) {
        this.queryTag = tag;
        if (requested) {
            adapter.notifyDataSetChanged();
        } else {
            requested = true;
            // The range keys come from DateHelper in yyyyMMddHHmmss form; a missing bound or user
            // id skips the request and goes straight to the empty-state message.
            HashMap<String, String> days = DateHelper.getMonthDayRange(month,
                    "yyyyMMddHHmmss");
            String month_day_last = days.get("month_day_last");
            String month_day_first = days.get("month_day_first");
            if (userId != null && month_day_first != null
                    && month_day_last != null) {
                postWhat(1048578);
                MessageRequests.requestConsumeHistory(context, userId,
                        month_day_first, month_day_last, String.valueOf(tag ),
                        callbackHandler);
            } else {
                handler.sendEmptyMessage(1048580);
            }
        }
    }

    @Override
    protected final void onMessage(Message msg) {
        super.onMessage(msg);
            if (msg.what == HttpMessageCodes.CONSUME_HISTORY) {
                postWhat(1048579);
                // An arg1 of 1 marks a successful reply; other results append nothing, but the
                // panel still shows the list if earlier data is present.
                if (msg.arg1 == 1) {
                    if (msg.obj != null) {
                        Map map = (Map) msg.obj;
                        String tag = (String) map.get("tag");
                        // only accept the response that belongs to the current query
                        if (String.valueOf(queryTag).equals(tag)) {
                            List data = (List) map.get("data");
                            if (data != null) {
                                // Matched data is appended rather than replacing the list, and the
                                // list is never cleared here.
                                transactions.addAll(data);
                            }
                        }
                    }
                }
                if (transactions != null && transactions.size() > 0) {
                    adapter.notifyDataSetChanged();
                    handler.sendEmptyMessage(1048581);
                } else {
                    handler.sendEmptyMessage(1048580);
                }
            }
        }

    @Override
    protected final void onLoad() {
        super.onLoad();
        adapter = new TransactionListAdapter(this, context,
                transactions);
        listView.setAdapter(adapter);
    }

    @Override
    protected final void onRelease() {
        super.onRelease();
        listView.setOnFocusChangeListener(focusListener);
        listView.setOnKeyListener(new DpadKeyListener(this));
    }
}
