/*
 * Binds a MessageInfo to a row of the message list. The row shows the body, a timestamp
 * reformatted by DateHelper to "yyyy.MM.dd HH:mm", and an enabled state taken from the read flag.
 * MessageView.markRead sets that flag to "1" and notifies the adapter, so the row is redrawn in
 * its read state.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.bean.xml.MessageInfo;
import com.talrario.gamesdk.tv.campaigns.dialog.BaseListAdapter;
import com.talrario.gamesdk.tv.campaigns.dialog.DateHelper;
import com.talrario.gamesdk.tv.campaigns.dialog.DialogViewHolder;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.List;

final class MessageAdapter extends BaseListAdapter
{
    final MessageView owner;

    MessageAdapter(final MessageView owner, final Context context, final List<?> list)
    {
        super(context, list, R.layout.user_center_list_item_message);
        this.owner = owner;
    }

    @Override
    public final void bindView(final DialogViewHolder viewHolder, final Object data)
    {
        MessageInfo messageInfo = (MessageInfo)data;

        // The view lookups run between hookContext and restoreContext on the adapter's context.
        // The two calls must stay paired around the whole bind.
        PluginResourceHelper.hookContext(this.context);
        TextView messageDesc = (TextView)viewHolder.findView(R.id.message_desc);
        TextView messageDate = (TextView)viewHolder.findView(R.id.message_date);

        if (messageInfo != null)
        {
            if (!TextUtils.isEmpty(messageInfo.getBody()))
                messageDesc.setText(messageInfo.getBody());
            else
                messageDesc.setText("");

            if (!TextUtils.isEmpty(messageInfo.getTimestamp()))
            {
                String dateDesc = "";

                // If reformatTimestamp throws NumberFormatException, dateDesc stays "", so the
                // date is set blank. Any other exception is not caught here.
                try
                {
                    dateDesc = DateHelper.reformatTimestamp(messageInfo.getTimestamp(), "yyyy.MM.dd HH:mm");
                }
                catch (NumberFormatException exception) {
                    messageDate.setText("");
                }
                messageDate.setText(dateDesc);
            }
            else
            {
                messageDate.setText("");
            }

            // 已读消息可用，未读消息置灰
            if (!TextUtils.isEmpty(messageInfo.getRead()))
            {
                if ("1".equals(messageInfo.getRead()))
                {
                    messageDesc.setEnabled(true);
                    messageDate.setEnabled(true);
                }
                else
                {
                    messageDate.setEnabled(false);
                    messageDesc.setEnabled(false);
                }
            }
            else
            {
                messageDate.setEnabled(false);
                messageDesc.setEnabled(false);
            }   
        }   
        else
        {   
            // A null item blanks both texts but leaves the enabled state the row already had.
            messageDesc.setText("");
            messageDate.setText("");
        }
        PluginResourceHelper.restoreContext(this.context);
    }
}
