/*
 * Receives the result of the implicit authentication started by LoginResultHandler. On success it
 * saves the user info, reports event E0009_1, asks for the anti-rush level and refreshes
 * campaigns; on failure it only logs.
 */
package com.talrario.gamesdk.tv.pay;

import android.util.Log;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.campaigns.CampaignManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;

final class LoginUserInfoHandler
  implements ValidationCallback
{
  final LoginResultHandler parent;
  private final boolean phoneValid;
  
  LoginUserInfoHandler(LoginResultHandler parent, boolean phoneValid)
  {
    this.parent = parent;
    this.phoneValid = phoneValid;
  }
  
  @Override
  public final void onValidationFailed(int code)
  {
    Log.d(this.parent.controller.logTag, "jiang su login");
  }
  
  @Override
  public final void onValidationSuccess(Object result, UserInfo userInfo)
  {
    UserDataStore.saveUserInfoToSdcard(userInfo);
    this.parent.controller.reportEvent("9", "E0009_1", this.parent.controller.spreadChannel);
    // The info is read back from storage instead of using userInfo directly, so the anti-rush
    // query runs only if that read returns non-null.
    if (UserDataStore.readUserInfoFromSdcard() != null) {
      CampaignReporter.getInstance().queryAntiRushLevel(UserDataStore.readUserInfoFromSdcard());
    }
    // Campaigns refresh with ids from UserSession, not from the userInfo just received, and this
    // runs even when the read above returned null.
    CampaignManager.getInstance().refresh(this.parent.controller.context, UserSession.getInstance().getUserId(), UserSession.getInstance().getPhoneNumber());
  }
}
