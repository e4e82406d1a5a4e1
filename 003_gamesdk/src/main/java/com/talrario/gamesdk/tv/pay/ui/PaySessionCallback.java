/*
 * Receives the session request made by the user point dialog. A session starts the advance
 * payment. On failure it closes the load dialog and shows the failed dialog with
 * PasswordResetCallback. It then unchecks remember, clears the stored flag, and hides the point
 * dialog.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.CodeTextCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.UserDataStore;

final class PaySessionCallback implements CodeTextCallback {
    final PayUserPointDialog owner;

    PaySessionCallback(PayUserPointDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onSucceeded(String session) {
        this.owner.startAdvancePay(session);
    }

    @Override
    public final void onFailed(int errorCode) {
        this.owner.logDebug("=====get session failed  !!!!!=======", Boolean.TRUE);
        PluginResourceHelper.hookContext(this.owner.context);
        if (this.owner.loadDialog != null && this.owner.loadDialog.isShowing()) {
            this.owner.loadDialog.dismiss();
        }
        new PayResultFailedDialog(this.owner.context, this.owner.chargePointId, new PasswordResetCallback(this)).show();
        this.owner.unremindCheckBox.setChecked(false);
        UserDataStore.saveRememberPwdFlag(this.owner.context, false);
        // hide, not dismiss, so PasswordResetCallback.onConfirm can show the same dialog again
        // with its views intact.
        this.owner.hide();
        PluginResourceHelper.restoreContext(this.owner.context);
    }
}
