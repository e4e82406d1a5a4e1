/*
 * Handles the outcome of an implicit validation during payment and then resumes the pay flow
 * through manager.getJudgePage with manager.mCount. Failure clears isDisUserStaus before resuming.
 * Success reports event E0009_1, and if the user info is saved it sets isDisUserStaus and resumes.
 * The success path then queries the anti-rush level from the stored user info and refreshes
 * CampaignManager with the session's user id and phone number.
 */
package com.talrario.gamesdk.tv.pay.home;

import android.content.Context;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.campaigns.CampaignManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;

final class ImplicitAuthListener implements ValidationCallback
{
    private final Context context;
    final PayBillingManager manager;
    
    ImplicitAuthListener(PayBillingManager manager, Context context)
    {
        this.manager = manager;
        this.context = context;
    }
    
    @Override
    public final void onValidationFailed(int responseCode)
    {
        // Cleared before getJudgePage so that call sees the failure state.
        manager.isDisUserStaus = false;
        manager.getJudgePage(context, manager.mCount);
        GameLog.logError(manager.TAG, "has pay number:implicitAuth has failed", true);
    }
    
    @Override
    public final void onValidationSuccess(Object postData, UserInfo user)
    {
        manager.reportEventLog("E0009_1");
        // getJudgePage runs here only when the save succeeds. The campaign steps below run either
        // way.
        if (UserDataStore.saveUserInfoToSdcard(user))
        {
            GameLog.logError(manager, "phone pay", true);
            manager.isDisUserStaus = true;
            manager.getJudgePage(context, manager.mCount);
        }
        // Uses the copy read back from storage rather than the user argument.
        CampaignReporter.getInstance().queryAntiRushLevel(UserDataStore.readUserInfoFromSdcard());
        
        String userId = UserSession.getInstance().getUserId();
        String phoneNumber = UserSession.getInstance().getPhoneNumber();
        // 重新赋值摩天轮中的userid
        CampaignManager.getInstance().refresh(context, userId, phoneNumber);
    }
}
