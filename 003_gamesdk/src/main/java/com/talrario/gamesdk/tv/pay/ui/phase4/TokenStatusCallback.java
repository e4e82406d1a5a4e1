/*
 * Handles token-status reports for PayPhoneDialogP4, two owners up through TokenStatusTask. Every
 * report first unregisters the status listener, so one registration yields at most one handled
 * report. onStart and status 1 both call onTokenReady. Status 2 only logs on tab 0 and otherwise
 * shows a PayTimerDialog for the current tab. Status 3 does nothing, and other values are only
 * logged.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.tv.pay.ChargeTokenManager;
import com.talrario.gamesdk.tv.pay.callback.IntProgressCallback;
import com.talrario.gamesdk.tv.pay.ui.PayTimerDialog;

final class TokenStatusCallback implements IntProgressCallback {
    final TokenStatusTask owner;

    TokenStatusCallback(TokenStatusTask caller) {
        owner = caller;
    }

    @Override
    public final void onStart() {
        ChargeTokenManager.getInstance().clearStatusListener();
        this.owner.owner.onTokenReady();
    }

    @Override
    public final void onProgress(int status) {
        this.owner.owner.logDebug("=====token status is ==status==" + status, Boolean.valueOf(BillingSDK.DEBUG));
        ChargeTokenManager.getInstance().clearStatusListener();
        switch (status) {
            case 1:
                this.owner.owner.onTokenReady();
                break;
            case 2:
                // Tab 0 gets no timer dialog. For example, status 2 on tab 1 shows the timer,
                // while on tab 0 it only logs.
                if (this.owner.owner.tabHost.getCurrentTab() == 0) {
                    this.owner.owner.logDebug("===== phone get token  successful====", Boolean.valueOf(BillingSDK.DEBUG));
                    break;
                }
                this.owner.owner.logDebug("=====show time dialog====", Boolean.valueOf(BillingSDK.DEBUG));
                // A new PayTimerDialog, with CancelTimeoutTask as its extra action, is built only
                // when none exists or the old one is hidden, so a visible one is reused.
                if (this.owner.owner.timerDialog == null || !this.owner.owner.timerDialog.isShowing()) {
                    this.owner.owner.timerDialog = new PayTimerDialog(this.owner.owner.hostContext, this.owner.owner.tabHost.getCurrentTab(), this.owner.owner.waitDialog, new CancelTimeoutTask(this));
                }
                // showPayType runs on both the new and the reused path, so a reused dialog is
                // updated to the current tab before show.
                this.owner.owner.timerDialog.showPayType(this.owner.owner.tabHost.getCurrentTab());
                this.owner.owner.timerDialog.show();
                // onTimerShown and the access$5900 helper run only after show() has been called.
                this.owner.owner.onTimerShown();
                PayPhoneDialogP4.access$5900(this.owner.owner);
                break;
            case 3:
                break;
            default:
                this.owner.owner.logDebug("=====token==status==" + status, Boolean.valueOf(BillingSDK.DEBUG));
                break;
        }
    }
}
