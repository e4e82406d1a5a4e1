/*
 * Handles the session request for PayPhoneDialogP4. A session string goes to
 * PayPhoneDialogP4.access$6100. A failure is always logged, dismisses the loading dialog, opens
 * PayFailedDialog with SessionFailedCallback, unchecks the remember box, stores the remember flag
 * as false and hides the payment dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.SessionCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.UserDataStore;

final class SessionCallbackImpl implements SessionCallback
{
    final PayPhoneDialogP4 owner;

    SessionCallbackImpl(PayPhoneDialogP4 paramPayPhoneDialogP4)
    {
        owner = paramPayPhoneDialogP4;
    }

    public final void onSuccess(String paramString)
    {
        PayPhoneDialogP4.access$6100(owner, paramString);
    }

    public final void onFailed(int paramInt)
    {
        owner.logDebug("=====get session failed  !!!!!=======", Boolean.valueOf(true));
        PluginResourceHelper.hookContext(owner.context);

        if ((owner.loadDialog != null) && (owner.loadDialog.isShowing()))
            owner.loadDialog.dismiss();

        PayFailedDialog localPayFailedDialog = new PayFailedDialog(owner.context, owner.payInfo, new SessionFailedCallback(this));

        localPayFailedDialog.show();

        owner.rememberCheckBox.setChecked(false);
        UserDataStore.saveRememberPwdFlag(owner.context, false);
        owner.hide();
        PluginResourceHelper.restoreContext(owner.context);
    }
}
