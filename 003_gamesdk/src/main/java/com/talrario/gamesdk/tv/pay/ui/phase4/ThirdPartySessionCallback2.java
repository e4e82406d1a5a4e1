/*
 * Handles the session request made for a PayVCodeDialog payment. On failure it logs the code,
 * closes the loading dialog and shows the pay-failed screen with that code. On success it logs the
 * session and passes it to submitPay, leaving the loading dialog open.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.pay.callback.CodeTextCallback;

/**
 * Callback for the third-party session request.
 */
final class ThirdPartySessionCallback2 implements CodeTextCallback {
    final PayVCodeDialog dialog;

    ThirdPartySessionCallback2(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailed(int code) {
        GameLog.logDebug(dialog, "getThridPartySession failed: " + code, true);
        LoadingDialogManager.getInstance().dismiss();

        PayVCodeDialog.showPayFailed(dialog, code);
    }

    @Override
    public void onSucceeded(String session) {
        GameLog.logDebug(dialog, "getThridPartySession success: " + session, true);

        PayVCodeDialog.submitPay(dialog, session);
    }
}
