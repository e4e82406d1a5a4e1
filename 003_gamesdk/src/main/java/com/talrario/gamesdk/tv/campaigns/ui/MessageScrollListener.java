/*
 * Asks for the next page of messages when scrolling stops with the final row visible. The request
 * goes out only if totalCount is larger than messages.size(), a nextMarker exists and no page
 * request is pending. It then copies the marker's id into cursor and calls loadNextPage. onScroll
 * does nothing.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.widget.AbsListView;

final class MessageScrollListener implements AbsListView.OnScrollListener
{
    final MessageView owner;

    MessageScrollListener(MessageView checkInView)
    {
        owner = checkInView;
    }

    @Override
    public final void onScroll(AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount)
    {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int state)
    {
        if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        {   
            int pos = view.getLastVisiblePosition();

            // 滚动到底部且还有更多消息时加载下一页
            if (pos == view.getCount() - 1)
            {   
                // For example, with totalCount 95 and 40 messages loaded, a request goes out. Once
                // all 95 are loaded, the size check fails and scrolling stops asking.
                if (owner.totalCount > owner.messages.size() && owner.nextMarker != null && !owner.pageLoading)
                {   
                    owner.cursor = owner.nextMarker.getMessageID();
                    owner.loadNextPage();
                }
            }   
            else
            {   
                pos = view.getFirstVisiblePosition();
            }   
        }   
    }   

}
