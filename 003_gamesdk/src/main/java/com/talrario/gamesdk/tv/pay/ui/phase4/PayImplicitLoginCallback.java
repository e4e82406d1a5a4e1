/*
 * Finishes a phone payment after implicit login. On success it refreshes campaigns for the session
 * user and saves the user info to storage, then reads it back for the anti-rush query. It then
 * reports E0009_1, opens PaySuccessDialog and closes the pay dialog. On failure it only logs.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.campaigns.CampaignManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;

final class PayImplicitLoginCallback implements ValidationCallback {

    final PayOrderCallback payOrderCallback;

    PayImplicitLoginCallback(PayOrderCallback callback) {
        this.payOrderCallback = callback;
    }

    @Override
    public void onValidationFailed(int stateCode) {
        Boolean debug = BillingSDK.DEBUG;
        payOrderCallback.dialog.logDebug("=====implicit login failed=====", debug);
    }

    @Override
    public void onValidationSuccess(Object ignore, UserInfo userInfo) {
        // The refresh uses the UserSession values, not the userInfo argument, and reads them
        // before the save below.
        CampaignManager.getInstance().refresh(payOrderCallback.dialog.appContext,
                UserSession.getInstance().getUserId(), UserSession.getInstance().getPhoneNumber());
        Context context = payOrderCallback.dialog.appContext;
        UserDataStore.saveUserInfoToSdcard(userInfo);
        // The query receives the copy read back from storage, so it depends on the save on the
        // previous line.
        CampaignReporter.getInstance().queryAntiRushLevel(UserDataStore.readUserInfoFromSdcard());
        payOrderCallback.dialog.reportEvent("E0009_1");
        new PaySuccessDialog(payOrderCallback.dialog.appContext, payOrderCallback.dialog.chargePointKey, payOrderCallback.dialog.phoneNumber).show();
        payOrderCallback.dialog.dismiss();
        Boolean debug = BillingSDK.DEBUG;
        GameLog.logDebug(payOrderCallback.dialog, "=====implicit login success PayScanSmsDialog=====", debug);
    }
}
