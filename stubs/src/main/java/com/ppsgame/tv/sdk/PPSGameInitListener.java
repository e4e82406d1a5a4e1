// Stand-in for the iQIYI TV game SDK (com.ppsgame.tv.sdk, a vendor jar no registry serves):
// the result of PPSGameSDKApi.initSDK.
package com.ppsgame.tv.sdk;

public interface PPSGameInitListener {
    void onSuccess();

    void onFail(String failMsg);
}
