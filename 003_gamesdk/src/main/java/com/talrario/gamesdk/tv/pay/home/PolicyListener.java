/*
 * Parses a text status as an integer and sets manager.mBillingPolicyTemp to 4 only when the value
 * is 1. Any other value leaves it unchanged.
 */
package com.talrario.gamesdk.tv.pay.home;

import com.talrario.gamesdk.tv.pay.callback.TextCallback;

final class PolicyListener implements TextCallback
{    
    final PayBillingManager manager;
    
    PolicyListener(PayBillingManager manager)
    {
        this.manager = manager;
    }
    
    @Override
    public final void onText(String status)
    {
        // Non-numeric or null text makes parseInt throw NumberFormatException.
        int iswait = Integer.parseInt(status);
        if (iswait == 1)
        {
            manager.mBillingPolicyTemp = 4;
        }
    }
}
