// Stand-in for the iQIYI TV game SDK (com.ppsgame.tv.sdk, a vendor jar no registry serves):
// the result of PPSGameSDKApi.ppsLogin.
package com.ppsgame.tv.sdk;

public interface PPSGameLoginListener {
    void onSuccess(String userId, String timestamp, String token);

    void onFail(String failMsg);
}
