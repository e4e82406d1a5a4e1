/*
 * Handles the session request made before paying from the verification-code dialog. An error logs
 * the state code, closes the loading dialog, re-enables confirm, shows the failure view and hides
 * the dialog, as a payment failure does. Success logs the session id and passes it to
 * payWithSession.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.SessionCallback;
import com.talrario.gamesdk.common.GameLog;

final class VCodeSessionCallback implements SessionCallback {
    final PayVCodeDialog dialog;

    VCodeSessionCallback(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSessionError(final int stateCode) {
        GameLog.log(dialog, "getThridPartySession failed: " + stateCode, true, 2);
        if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()) {
            dialog.loadingDialog.dismiss();
        }
        dialog.confirmButton.setClickable(true);
        dialog.showPayFailed(stateCode);
        dialog.hide();
    }

    @Override
    public final void onSessionSuccess(final String sessionId) {
        GameLog.log(dialog, "getThridPartySession success: " + sessionId, true, 2);
        dialog.payWithSession(sessionId);
    }
}
