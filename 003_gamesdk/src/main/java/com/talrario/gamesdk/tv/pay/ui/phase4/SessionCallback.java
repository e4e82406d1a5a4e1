/*
 * Receives the session result for a phone payment. Success passes the session straight to
 * payByPhone. Failure closes the loading dialog and shows a failure dialog whose confirm clicks
 * pointPayConfirmButton again. It also unchecks unremindCheckBox, stores the remember-password
 * flag as false, and hides this dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.pay.callback.CodeTextCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class SessionCallback implements CodeTextCallback {
    final PayPhoneDialogP4 dialog;

    SessionCallback(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFailed(int i) {
        this.dialog.logDebug("=====get session failed  !!!!!=======", true);
        // The failure dialog is built and this dialog hidden between hookContext and the matching
        // restoreContext.
        PluginResourceHelper.hookContext(this.dialog.context);
        if (this.dialog.loadDialog != null && this.dialog.loadDialog.isShowing()) {
            this.dialog.loadDialog.dismiss();
        }
        new PayFailedDialog(this.dialog.context, this.dialog.payId, new SessionFailedCallback(this)).show();
        this.dialog.unremindCheckBox.setChecked(false);
        UserDataStore.saveRememberPwdFlag(this.dialog.context, false);
        this.dialog.hide();
        PluginResourceHelper.restoreContext(this.dialog.context);
    }

    @Override
    public final void onSucceeded(String session) {
        PayPhoneDialogP4.payByPhone(this.dialog, session);
    }
}
