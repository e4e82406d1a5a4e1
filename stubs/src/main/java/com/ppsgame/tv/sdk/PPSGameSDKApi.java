// Stand-in for the iQIYI TV game SDK (com.ppsgame.tv.sdk, a vendor jar no registry serves):
// its entry points. It reaches no iQIYI service: init checks its arguments, sign-in is refused and
// every payment is answered unpaid.
package com.ppsgame.tv.sdk;

import android.app.Activity;
import android.text.TextUtils;

public class PPSGameSDKApi {
    private static boolean initialised;

    public static void initSDK(Activity activity, String gameId, String gameKey, PPSGameInitListener listener) {
        initialised = !TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(gameKey);
        if (initialised) {
            listener.onSuccess();
        } else {
            listener.onFail("game id or key missing");
        }
    }

    public static void ppsLogin(Activity activity, PPSGameLoginListener listener) {
        listener.onFail(initialised ? "no iQIYI account on this device" : "SDK not initialised");
    }

    public static void ppsPayment(Activity activity, String serverId, String userId, int money, String assetName,
            int rate, String callBackInfo, PPSGamePaymentListener listener) {
        listener.onFail(initialised ? "unpaid" : "SDK not initialised");
    }

    public static void ppsExitGame(Activity activity) {
        initialised = false;
    }
}
