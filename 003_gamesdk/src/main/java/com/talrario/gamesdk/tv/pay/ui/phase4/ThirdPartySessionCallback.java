package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.pay.callback.CodeTextCallback;

/**
 * Failures close the loading dialog and go to showPayFailed; success does not dismiss the
 * loading dialog here.
 */
final class ThirdPartySessionCallback implements CodeTextCallback {

    final PayScanSmsDialog dialog;

    ThirdPartySessionCallback(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailed(int errorCode) {
        GameLog.logDebug(dialog, "getThridPartySession failed: " + errorCode, true);
        LoadingDialogManager.getInstance().dismiss();
        dialog.showPayFailed(errorCode);
    }

    @Override
    public void onSucceeded(String session) {
        // The session value is a credential and is kept out of the log
        GameLog.logDebug(dialog, "getThridPartySession success", true);
        dialog.confirmSmsPay(session);
    }
}
