/*
 * Handles D-pad keys on the message list for every action except key up. Left and right are sent
 * to the owner's externalHandler as code 10000 with the key code in arg1, and are consumed. Down
 * is consumed only when the last row is selected, which keeps focus inside the list. All other
 * keys return false, so default handling runs. MessageView uses the same externalHandler for its
 * 10001 read notices.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

final class MessageKeyListener implements View.OnKeyListener
{
    final MessageView owner;

    MessageKeyListener(MessageView checkInView)
    {
        owner = checkInView;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        boolean handled = false;

        if (KeyEvent.ACTION_UP != event.getAction())
        {
            Message msg = this.owner.externalHandler.obtainMessage();
            msg.arg1 = keyCode;
            msg.what = 10000;

            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
            {   
                owner.externalHandler.sendMessage(msg);
                handled = true;
            }
            else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
            {   
                // 已在最后一项时拦截向下键
                if (this.owner.listView.getSelectedItemPosition() == owner.listView.getCount() - 1)
                    handled = true;
            }   
        }   

        return handled;
    }   

}
