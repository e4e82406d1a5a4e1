package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.SessionCallback;
import com.talrario.gamesdk.tv.user.UserSessionGuard;
import com.talrario.gamesdk.common.UserDataStore;

final class PaySessionCallback implements SessionCallback {
    final PayUserPointDialog owner;

    PaySessionCallback(PayUserPointDialog owner2) {
        this.owner = owner2;
    }

    @Override
    public final void onSessionSuccess(String session) {
        // A session goes straight on to the advance payment.
        this.owner.startAdvancePay(session);
    }

    @Override
    public final void onSessionFailed(int errorCode) {
        this.owner.logDebug("=====get session failed  !!!!!=======", Boolean.TRUE);
        // On failure, remembering is turned off on the checkbox and in stored login data. The
        // dialog is hidden rather than dismissed, so PasswordResetCallback can show it again.
        UserSessionGuard.acquire(this.owner.context7);
        if (this.owner.loadDialog != null && this.owner.loadDialog.isShowing()) {
            this.owner.loadDialog.dismiss();
        }
        new PayResultFailedDialog(this.owner.context7, this.owner.pointId, new PasswordResetCallback(this)).show();
        this.owner.unremindCheckBox.setChecked(false);
        UserDataStore.saveRememberPwdFlag(this.owner.context7, false);
        this.owner.hide();
        UserSessionGuard.release(this.owner.context7);
    }
}
