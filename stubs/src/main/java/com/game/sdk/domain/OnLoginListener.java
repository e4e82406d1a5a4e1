// Stand-in for the "com.game.sdk" channel SDK used by the jianguochudong and yanmen pay channels (a vendor jar no registry serves):
// the result of YTSDKManager.showLogin.
package com.game.sdk.domain;

public interface OnLoginListener {
    void loginSuccess(LogincallBack logincallback);

    void loginError(LoginErrorMsg errorMsg);
}
