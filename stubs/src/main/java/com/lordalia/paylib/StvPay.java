// Stand-in for the publisher's pay library com.lordalia.paylib (not served by any registry), the
// default pay channel's billing service. No billing server is reached: every well-formed order is
// answered unpaid (-1), unless a test's own call to setPaidForTest(true) made it answer paid (0).
package com.lordalia.paylib;

import android.app.Activity;
import android.text.TextUtils;

public class StvPay {
    private static boolean initialised;
    private static boolean paid;

    public static void init(Activity activity) {
        initialised = activity != null;
    }

    /** For tests only: how the billing service answers the next orders. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    public static void pay(Activity activity, StvPayInfo info, OnStvPayResultListener listener) {
        if (!initialised) {
            listener.onStvpayProcessor(-1, "StvPay not initialised");
        } else if (TextUtils.isEmpty(info.appId) || TextUtils.isEmpty(info.outTradeNo) || info.totalFee <= 0) {
            listener.onStvpayProcessor(-1, "invalid order");
        } else if (paid) {
            listener.onStvpayProcessor(0, "paid");
        } else {
            listener.onStvpayProcessor(-1, "unpaid");
        }
    }
}
