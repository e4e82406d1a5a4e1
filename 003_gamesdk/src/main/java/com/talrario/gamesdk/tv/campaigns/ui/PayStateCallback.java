/*
 * Updates the balance from a payment-state result. Success stores 0 in rewardCount and an error
 * stores the error code there; both then post 65537 so the balance view animates to that value.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import com.talrario.gamesdk.tv.pay.callback.ResultCallback;

final class PayStateCallback implements ResultCallback {
    final UserCenterDialog dialog;
    PayStateCallback(UserCenterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess() {
        dialog.rewardCount = 0;
        UserCenterDialog.postTaskMessage(dialog, 65537);
    }

    @Override
    public final void onError(int error) {
        dialog.rewardCount = error;
        UserCenterDialog.postTaskMessage(dialog, 65537);
    }
}
