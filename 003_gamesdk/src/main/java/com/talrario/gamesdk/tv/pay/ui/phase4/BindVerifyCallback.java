/*
 * Handles the outcome of requesting a bind verification code for PayScanSmsDialog. On start it
 * marks the code as requested, starts implicit login for the bind number, starts timer 3 and moves
 * focus to the code row. On stop it re-enables the get-code button and shows an error text.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.callback.StartStopCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class BindVerifyCallback implements StartStopCallback {

    final PayScanSmsDialog dialog;

    BindVerifyCallback(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        LoadingDialogManager.getInstance().dismiss();
        dialog.bindCodeRequested = true;
        // This runs alongside the countdown, and its only effect is setting dialog.payToken
        // through BindImplicitLoginCallback.
        PayController.getInstance().implicitAuth(dialog.bindPhoneNumber, new BindImplicitLoginCallback(this));
        dialog.startTimer(3);
        dialog.bindCodeLayout.setFocusable(true);
        dialog.bindCodeLayout.setFocusableInTouchMode(true);
        dialog.bindCodeLayout.requestFocus();
        dialog.showCodeTip("bind");
        GameLog.logDebug(dialog, "get bind verify number success", true);
    }

    @Override
    public void onStop() {
        GameLog.logDebug(dialog, "get bind verify number failed", true);
        LoadingDialogManager.getInstance().dismiss();
        // The string resource is read between hookContext and restoreContext, so the context is
        // restored once the lookup is done.
        PluginResourceHelper.hookContext(dialog.appContext);
        // Confirm stays disabled while get-code is enabled again, so the user can request a fresh
        // code.
        dialog.bindConfirmButton.setEnabled(false);
        dialog.bindGetCodeButton.setEnabled(true);
        dialog.bindCodeErrorText.setVisibility(View.VISIBLE);
        dialog.bindCodeErrorText.setText(dialog.appContext.getResources().getString(R.string.tv_get_error_code));
        PluginResourceHelper.restoreContext(dialog.appContext);
    }
}
