/*
 * Handles the implicit authentication that CampaignLauncher.checkLogin starts with the other phone
 * number when no bind number is saved. On success it reports event E0009_1, saves the returned
 * user info, and confirms or backs out depending on the save. On failure it logs and sends onBack.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.content.Context;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.pay.callback.DialogListener;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;

final class UserCenterLoginCallback implements ValidationCallback {

    private final DialogListener callback;
    private final Context context;

    UserCenterLoginCallback(Context context, DialogListener callback) {
        super();
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onValidationFailed(int code) {
        // The failure is logged before the listener gets onBack, the reverse of the order in
        // PayLoginCallback.
        GameLog.logDebug(this, "=====implicit login failed=====", true);
        if (this.callback != null)
            this.callback.onBack();
    }

    @Override
    public final void onValidationSuccess(Object result, UserInfo userInfo) {
        // Reported before the save is attempted, so the event goes out even if the save fails.
        CampaignLauncher.reportEventLog("E0009_1");

        // Unlike PayLoginCallback, this passes userInfo's own ID. If saving fails, onBack is
        // called instead, but the success line below is logged either way.
        if (UserDataStore.saveUserInfoToSdcard(userInfo)) {
            if (this.callback != null) {
                this.callback.onConfrim(userInfo.getIdID(), context);
            }
        } else if (this.callback != null) {
            this.callback.onBack();
        }
        GameLog.logDebug(this, "=====implicit login success UserCenterDialogUtils=====", true);
    }

}
