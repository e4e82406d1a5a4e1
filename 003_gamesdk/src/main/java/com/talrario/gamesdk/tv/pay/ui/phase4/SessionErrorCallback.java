/*
 * Session callback for PayPhoneDialogP4: success hands the session to access$6500, and failure
 * dismisses the loading dialog, opens PayFailedDialog with RetryDismissListener and hides the
 * payment dialog. Unlike SessionCallbackImpl, it leaves the remember-password state untouched and
 * logs only when BillingSDK.DEBUG is set.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.tv.pay.callback.SessionCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;

final class SessionErrorCallback implements SessionCallback
{
    final PayPhoneDialogP4 owner;

    SessionErrorCallback(PayPhoneDialogP4 paramPayPhoneDialogP4)
    {
        owner = paramPayPhoneDialogP4;
    }

    public final void onSuccess(String paramString)
    {
        PayPhoneDialogP4.access$6500(owner, paramString);
    }

    public final void onFailed(int paramInt)
    {
        GameLog.log(this, "=====get session failed!!!!!=======", BillingSDK.DEBUG, 2);
        PluginResourceHelper.hookContext(owner.context);
        if ((owner.loadDialog != null) && (owner.loadDialog.isShowing()))
        {
            owner.loadDialog.dismiss();
        }

        PayFailedDialog localPayFailedDialog = new PayFailedDialog(owner.context, owner.payInfo, new RetryDismissListener(this));

        localPayFailedDialog.show();
        owner.hide();
        PluginResourceHelper.restoreContext(owner.context);
    }
}
