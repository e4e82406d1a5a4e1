/*
 * Panel that lists the user's messages in pages and tracks which ones are read. loadNextPage
 * requests pageSize messages after cursor through MessageRequests. onMessage takes the
 * MESSAGE_QUERY reply, moves the extra item into nextMarker, and replaces or extends messages. The
 * select and scroll listeners set cursor from nextMarker and call loadNextPage near the end of the
 * list. markRead flags a message, records its id in readIds and notifies externalHandler.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.bean.xml.MessageInfo;
import com.talrario.gamesdk.http.HttpMessageCodes;
import com.talrario.gamesdk.tv.campaigns.MessageRequests;
import com.talrario.gamesdk.tv.campaigns.dialog.BaseListAdapter;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MessageView extends BasePanel {

    @SuppressWarnings("rawtypes")
    List<MessageInfo> messages = new ArrayList();
    private BaseListAdapter<MessageInfo> adapter;
    /**
     * Ids of messages marked read in this panel, with no duplicates, returned as is by getReadIds.
     */
    private List<String> readIds = new ArrayList<String>();

    // 每次多请求一条，用于判断是否还有下一页
    private final int pageSize = 41;
    /**
     * An empty cursor means a first-page load, which replaces messages instead of appending to
     * them. The listeners set it to nextMarker's id for later pages.
     */
    String cursor = "";
    private int page = 1;
    /**
     * Total count from the latest successful reply. The listeners stop paging once messages holds
     * this many.
     */
    int totalCount = 0;
    /**
     * The extra last item of a full reply, held back from the list; its id becomes the cursor for
     * the next request.
     */
    MessageInfo nextMarker;
    // True from a page request until its reply, so the select and scroll listeners ask once.
    boolean pageLoading;
    private boolean loaded = false;

    private Handler handler = new MessageHandler(this);
    /**
     * MessageSelectListener reads and sets this flag to decide whether a selection marks the
     * message read.
     */
    boolean autoRead;

    public MessageView(Context context)
    {
        super(context, R.layout.user_center_view_message);
        PluginResourceHelper.hookContext(this.context);
        this.listView = (ListView) this.rootView.findViewById(R.id.lv_message);
        this.container = (LinearLayout) this.rootView.findViewById(R.id.message_no_data);
        // onLoad builds the adapter over messages, and then onRelease attaches the listeners, all
        // while the context is hooked.
        onLoad();
        onRelease();
        PluginResourceHelper.restoreContext(this.context);
    }

    final void markRead(final int index)
    {
        // An index past the end of messages does nothing.
        if (messages != null && messages.size() > index)
        {
            MessageInfo messageInfo = messages.get(index);

            // Only an unread message changes. Marking an already read one sends nothing, so each
            // message triggers at most one 10001 notice while its flag stays "1".
            if (messageInfo != null && (TextUtils.isEmpty(messageInfo.getRead()) || !"1".equals(messageInfo.getRead())))
            {
                messages.get(index).setRead("1");
                adapter.notifyDataSetChanged();

                if (this.readIds != null && !TextUtils.isEmpty(messageInfo.getMessageID()) && !readIds.contains(messageInfo.getMessageID()))
                {
                    readIds.add(messageInfo.getMessageID());
                }

                Message msg = this.externalHandler.obtainMessage();
                // externalHandler receives code 10001 with arg1 set to -1 for each newly read
                // message.
                msg.arg1 = -1;
                msg.what = 10001;
                this.externalHandler.sendMessage(msg);
            }
        }   
    }

    final void loadNextPage()
    {
        // With no userId or no cursor, nothing is requested and the no-data container is shown.
        if (userId == null || cursor == null)
        {
            handler.sendEmptyMessage(1048580);
        }
        else
        {   
            postWhat(1048577);
            // Set before the request so the listeners do not ask for the same page twice;
            // onMessage clears it when the reply arrives.
            pageLoading = true;
            MessageRequests.requestMessageList(this.context, userId, String.valueOf(this.pageSize), this.cursor, this.callbackHandler);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void onMessage(Message msg)
    {
        super.onMessage(msg);

        if (msg.what == HttpMessageCodes.MESSAGE_QUERY)
        {
            // Cleared on every reply, success or failure, so paging can be tried again.
            pageLoading = false;
            postWhat(1048579);
            if (msg.arg1 == 1 && msg.obj != null)
            {
                HashMap<String, Object> data = (HashMap<String, Object>)msg.obj;

                // Expects the reply map to hold an Integer under "totalCount" and a List of
                // MessageInfo under "data".
                this.totalCount = (Integer)data.get("totalCount");
                List<MessageInfo> messageList = (List<MessageInfo>)data.get("data");

                if (messageList != null)
                {   
                    // With 41 items, the 41st is removed into nextMarker and 40 remain. With 30
                    // items, all 30 stay and nextMarker keeps its earlier value, so only
                    // totalCount stops further paging.
                    if (messageList.size() == this.pageSize)
                    {
                        this.nextMarker = messageList.get(messageList.size() - 1);
                        messageList.remove(messageList.size() - 1);
                    }

                    // A cursor of "" replaces the list and resets page to 1. Any other cursor
                    // appends the messages and increments page.
                    if (this.cursor.equals(""))
                    {
                        this.page = 1;
                        this.messages.clear();
                    }
                    else
                    {
                        this.page += 1;
                    }

                    this.messages.addAll(messageList);
                }   
            }   
            // The list is shown whenever messages is non-empty, even after a failed reply, so
            // earlier pages stay visible.
            if (messages != null && messages.size() > 0)
            {
                adapter.notifyDataSetChanged();
                handler.sendEmptyMessage(1048581);
            }
            else
            {   
                handler.sendEmptyMessage(1048580);
            }   
        }   
    }   

    @Override
    protected final void onLoad()
    {
        super.onLoad();
        this.adapter = new MessageAdapter(this, this.context, this.messages);
        this.listView.setAdapter(this.adapter);
    }

    @Override
    protected final void onRelease()
    {
        this.listView.setOnFocusChangeListener(this.focusListener);
        this.listView.setOnKeyListener(new MessageKeyListener(this));
        this.listView.setOnItemClickListener(new MessageClickListener(this));
        this.listView.setOnItemSelectedListener(new MessageSelectListener(this));
        this.listView.setOnScrollListener(new MessageScrollListener(this));
    }   

    public final void show()
    {
        // The first call loads a page, and later calls only refresh the adapter until resetLoaded
        // clears the flag.
        if (this.loaded)
        {   
            this.adapter.notifyDataSetChanged();
        }
        else
        {   
            this.loaded = true;
            this.loadNextPage();
        }
    }

    /**
     * Focuses the list and marks the first message read directly, without waiting for a selection
     * event.
     */
    public final void focusFirst()
    {
        this.listView.requestFocus();
        this.markRead(0);
    }

    public final List<String> getReadIds()
    {
        // Returns the panel's own list rather than a copy, so callers see later additions.
        return readIds;
    }

    public final void resetLoaded()
    {
        this.loaded = false;
    }
}
