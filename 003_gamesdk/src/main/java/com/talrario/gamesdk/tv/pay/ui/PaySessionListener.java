package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.SessionCallback;
import com.talrario.gamesdk.tv.user.UserSessionGuard;
import com.talrario.gamesdk.common.GameLog;

final class PaySessionListener implements SessionCallback {
    final PayPolicy5Dialog owner;

    PaySessionListener(PayPolicy5Dialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onSessionInvalid(int code) {
        GameLog.log(this, "=====get session !!!!!=======",
                true, 2);
        // The guard is acquired and released around the UI switch. The release runs only if
        // nothing in between throws.
        UserSessionGuard.acquire(owner.context);
        if ((owner.loadDialog != null) && (owner.loadDialog.isShowing()))
            owner.loadDialog.dismiss();
        // The failure dialog is shown before this one is hidden. Its PayResultListener later
        // either dismisses this dialog or shows it again.
        new PayResultFailedDialog(owner.context, owner.payParams,
                new PayResultListener(this)).show();
        owner.hide();
        UserSessionGuard.release(owner.context);
    }

    @Override
    public final void showSessionMessage(String message) {
        owner.showMessage(message);
    }
}
