/*
 * Same validation handling as the implicit-auth listener. Failure clears isDisUserStaus and
 * resumes the flow via getJudgePage with manager.mCount. Success reports E0009_1, sets
 * isDisUserStaus and resumes only after the user info is saved. It then queries the anti-rush
 * level and refreshes CampaignManager from UserSession. It differs only in logging: the failure
 * log is tagged with the class, and success has no log.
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

final class ImplicitLoginListener implements ValidationCallback
{    
    final PayBillingManager manager;
    private final Context context;
    
    ImplicitLoginListener(PayBillingManager manager, Context context)
    {
        this.manager = manager;
        this.context = context;
    }
    
    @Override
    public final void onValidationFailed(int responseCode)
    {
        manager.isDisUserStaus = false;
        manager.getJudgePage(context, manager.mCount);
        GameLog.logError(PayBillingManager.class, "=====old to new:implicit login failed=====", true);
    }
    
    @Override
    public final void onValidationSuccess(Object postData, UserInfo user)
    {
        manager.reportEventLog("E0009_1");
        if (UserDataStore.saveUserInfoToSdcard(user))
        {
            // Skipped when the save fails, so on that path this callback does not advance the pay
            // flow.
            manager.isDisUserStaus = true;
            manager.getJudgePage(context, manager.mCount);
        }
        // Runs whether or not the save above succeeded.
        CampaignReporter.getInstance().queryAntiRushLevel(UserDataStore.readUserInfoFromSdcard());
        
        // 重新赋值摩天轮中的userid
        CampaignManager.getInstance().refresh(context, UserSession.getInstance().getUserId(), UserSession.getInstance().getPhoneNumber());
    }
}
