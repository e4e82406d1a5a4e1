/*
 * Reacts to selection changes in the message list. It marks the selected message read once
 * autoRead is set, and it requests the next page when the last loaded message is selected, using
 * the same guards as MessageScrollListener.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.view.View;
import android.widget.AdapterView;

final class MessageSelectListener implements AdapterView.OnItemSelectedListener
{
    final MessageView owner;

    MessageSelectListener(MessageView checkInView)
    {
        owner = checkInView;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Selecting any row past 0 sets autoRead before the check below, so that row is marked at
        // once. If row 0 is selected while autoRead is false, it is not marked; autoRead is set
        // after the check, so only later selections mark.
        if (owner.listView.getSelectedItemPosition() > 0)
        {
            owner.autoRead = true;
        }   

        if (owner.autoRead)
        {   
            owner.markRead(position);
        }   

        if (owner.listView.getSelectedItemPosition() == 0)
        {   
            owner.autoRead = true;
        }   

        // 选中最后一项且还有更多消息时加载下一页
        if (position > 0 && position == owner.messages.size() - 1)
        {   
            if (owner.totalCount > owner.messages.size() && owner.nextMarker != null && !owner.pageLoading)
            {   
                owner.cursor = owner.nextMarker.getMessageID();
                owner.loadNextPage();
            }   
        }   
    }   

    @Override
    public final void onNothingSelected(AdapterView<?> parent)
    {
    }   

}
