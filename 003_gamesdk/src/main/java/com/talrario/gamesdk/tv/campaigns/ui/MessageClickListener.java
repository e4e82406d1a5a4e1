/*
 * Marks a message read when its row is clicked by passing the position to MessageView.markRead.
 * That method ignores positions past the end and messages already read.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.view.View;
import android.widget.AdapterView;

final class MessageClickListener implements AdapterView.OnItemClickListener
{
    final MessageView owner;

    MessageClickListener(MessageView checkInView)
    {
        owner = checkInView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        owner.markRead(position);
    }

}
