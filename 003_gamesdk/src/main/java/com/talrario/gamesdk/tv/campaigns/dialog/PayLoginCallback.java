/*
 * Handles the result of the implicit authentication that CampaignLauncher.checkLogin starts when a
 * bind number exists but no user info is saved. On success it reports event E0009_1 and saves the
 * returned user info before telling the listener. On failure it only sends onBack and logs.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.content.Context;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.pay.callback.DialogListener;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

final class PayLoginCallback implements ValidationCallback {
    private final DialogListener callback;
    private final Context context;


    PayLoginCallback(Context context, DialogListener callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onValidationFailed(int code) {

        // The listener gets onBack before the failure is logged, and the log is filed under the
        // PayBillingManager class.
        if (this.callback != null) {
            this.callback.onBack();
        }
        GameLog.logError(PayBillingManager.class, "=====implicit login failed=====", true);
    }

    @Override
    public final void onValidationSuccess(Object result, UserInfo userInfo) {

        // The event is reported before the save, so it is sent even when saving fails.
        CampaignLauncher.reportEventLog("E0009_1");

        // onConfrim gets the user ID already held in UserSession, not userInfo's ID. It is called
        // only if saving to the SD card succeeds; otherwise onBack is called.
        if (UserDataStore.saveUserInfoToSdcard(userInfo)) {
            if (this.callback != null)
                this.callback.onConfrim(UserSession.getInstance().getUserId(), context);
        } else if (this.callback != null) {
            this.callback.onBack();
        }
    }
}
