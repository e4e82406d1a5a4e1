/*
 * Receives the session request result for the order dialog. On failure it closes the progress
 * dialog, shows a failure dialog for the same charge point and hides the order dialog. On success
 * it passes the session string to securityCharge.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.PayCommonHandler;
import com.talrario.gamesdk.tv.pay.callback.CodeTextCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;

final class PaySessionListener implements CodeTextCallback {
    final PayPolicy5Dialog owner;

    PaySessionListener(PayPolicy5Dialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onFailed(int code) {
        GameLog.log(this, "=====get session !!!!!=======",
                true, 2);
        // hookContext and restoreContext bracket the creation of the failure dialog, so
        // restoreContext must stay the last step.
        PluginResourceHelper.hookContext(owner.context);
        if ((owner.progressDialog != null) && (owner.progressDialog.isShowing()))
            owner.progressDialog.dismiss();
        new PayResultFailedDialog(owner.context, owner.chargePointId,
                new PayResultListener(this)).show();
        // Calling hide rather than dismiss keeps the order dialog, so PayResultListener.onConfirm
        // can show it again.
        owner.hide();
        PluginResourceHelper.restoreContext(owner.context);
    }

    @Override
    public final void onSucceeded(String message) {
        // The session pays the charge; its result goes to PayPolicy5PayCallback.
        PayCommonHandler.getInstance().securityCharge(5, PayBillingManager.getmPayId(), message,
                new PayPolicy5PayCallback(owner));
    }
}
