/*
 * Handles token status replies for PhoneTokenRequest, and every reply first clears the query
 * listener on ChargeTokenManager. A prepare reply or status 1 calls the dialog's
 * searchTokenStatus. Status 2 shows the timer dialog and retries the query unless tab 0 is
 * current, and other statuses are only logged or ignored.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.tv.pay.ChargeTokenManager;
import com.talrario.gamesdk.tv.pay.callback.PrepareCallback;
import com.talrario.gamesdk.tv.pay.ui.PayTimerDialog;

final class PhoneTokenResultCallback implements PrepareCallback {
    final PhoneTokenRequest request;

    PhoneTokenResultCallback(PhoneTokenRequest request) {
        this.request = request;
    }

    @Override
    public final void onPrepare() {
        ChargeTokenManager.getInstance().clearQueryListener();
        this.request.dialog.searchTokenStatus();
    }

    @Override
    public final void onProgress(int status) {
        this.request.dialog.logDebug("=====token status is ==status==" + status, BillingSDK.DEBUG);
        ChargeTokenManager.getInstance().clearQueryListener();
        switch (status) {
            case 1:
                this.request.dialog.searchTokenStatus();
                break;
            case 2:
                // Tab 0 only logs. On other tabs the timer dialog is rebuilt when missing or
                // hidden, with the current tab, the timeout dialog and a PhoneTimerTimeoutTask,
                // then shown for that tab.
                if (this.request.dialog.tabHost.getCurrentTab() != 0) {
                    this.request.dialog.logDebug("=====show time dialog====", BillingSDK.DEBUG);
                    if (this.request.dialog.timerDialog == null || !this.request.dialog.timerDialog.isShowing()) {
                        this.request.dialog.timerDialog = new PayTimerDialog(this.request.dialog.context, this.request.dialog.tabHost.getCurrentTab(), this.request.dialog.timeoutDialog, new PhoneTimerTimeoutTask(this));
                    }
                    this.request.dialog.timerDialog.showPayType(this.request.dialog.tabHost.getCurrentTab());
                    this.request.dialog.timerDialog.show();
                    // retryQueryToken runs after show every time status 2 arrives on a non-zero
                    // tab.
                    PayPhoneDialogP4.retryQueryToken(this.request.dialog);
                    break;
                } else {
                    this.request.dialog.logDebug("===== phone get token  successful====", BillingSDK.DEBUG);
                    break;
                }
            case 3:
                break;
            default:
                this.request.dialog.logDebug("=====token==status==" + status, BillingSDK.DEBUG);
                break;
        }
    }
}
