/*
 * Holds the list of PropertyInfo entries behind a plain getter and setter, keeping whatever list
 * reference the caller passes in.
 */
package com.talrario.gamesdk.tv.pay.home;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talrario.gamesdk.tv.pay.callback.ParentMessageListener;

final class BillingHandler extends Handler 
{
    final PayBillingManager manager;
    
    BillingHandler(PayBillingManager manager, Looper looper)
    {
        super(looper);
        this.manager = manager;
    }
    
    @Override
    public final void dispatchMessage(Message msg)
    {
        super.dispatchMessage(msg);
        // The size is read again on each pass, so a listener added during dispatch is also called
        // for this message.
        for (int i = 0; i < manager.mBillingMessageListenerVector.size(); i++)
        {
            manager.mBillingMessageListenerVector.get(i).parentMessage(msg);
        }
    }
}
