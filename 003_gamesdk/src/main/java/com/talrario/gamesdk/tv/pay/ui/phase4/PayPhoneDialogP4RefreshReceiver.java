/*
 * Broadcast receiver that refreshes PayPhoneDialogP4 on three actions. A balance refresh requests
 * pay info only while the user center layout is visible. Logout and login both return to tab 0,
 * show the login tab and reset the tab titles. Any other action is ignored, including a null one,
 * because the literal is the receiver of equals.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talrario.billingsdk.home.BillingSDK;

final class PayPhoneDialogP4RefreshReceiver extends BroadcastReceiver
{
    final PayPhoneDialogP4 dialog;

    PayPhoneDialogP4RefreshReceiver(PayPhoneDialogP4 payPhoneDialog)
    {
        super();
        dialog = payPhoneDialog;
    }

    public final void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if("com.talrario.gamesdk.tv.pay.refresh".equals(action))
        {
            dialog.logDebug("==============refresh balance ==========", BillingSDK.DEBUG);
            // The null check comes first, so a dialog without a user center layout skips the
            // request instead of failing.
            if(dialog.userCenterLayout != null && dialog.userCenterLayout.getVisibility() == View.VISIBLE)
                dialog.requestPayInfo();
        } else
        if("action_cm_logout".equals(action))
        {
            dialog.logDebug("==============refresh logout ==========", BillingSDK.DEBUG);
            dialog.tabHost.setCurrentTab(0);
            dialog.showLoginTab();
            dialog.setTabTitles();
        } else
        if("com.talrario.gamesdk.tv.pay.refresh.login".equals(action))
        {
            dialog.logDebug("==============refresh login ==========", BillingSDK.DEBUG);
            dialog.tabHost.setCurrentTab(0);
            dialog.showLoginTab();
            dialog.setTabTitles();
        }
    }
}
