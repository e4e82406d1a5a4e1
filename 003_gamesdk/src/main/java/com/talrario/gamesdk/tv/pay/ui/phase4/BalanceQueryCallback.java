/*
 * Receives the result of a balance query for the payment dialog. On success the balance string is
 * put into a localized template and shown in balanceText; on failure only a debug log is written.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.tv.pay.callback.BalanceCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class BalanceQueryCallback implements BalanceCallback
{
    final PayPhoneDialogP4 owner;

    BalanceQueryCallback(PayPhoneDialogP4 paramPayPhoneDialogP4)
    {
        owner = paramPayPhoneDialogP4;
    }

    public final void onSuccess(String paramString)
    {
        owner.logDebug("========getUserBalance successful========", Boolean.valueOf(BillingSDK.DEBUG));

        PluginResourceHelper.hookContext(owner.context);
        // The balance string is inserted as given; the template is read between hookContext and
        // restoreContext.
        String str = String.format(owner.context.getResources().getString(com.talrario.gamesdk.R.string.dialog_pay_usercenter_user_balance), new Object[] { paramString });

        owner.balanceText.setText(str);
        PluginResourceHelper.restoreContext(owner.context);
    }

    public final void onFailed()
    {
        // balanceText keeps whatever it showed before.
        owner.logDebug("========getUserBalance failed=======", Boolean.valueOf(BillingSDK.DEBUG));
    }
}
