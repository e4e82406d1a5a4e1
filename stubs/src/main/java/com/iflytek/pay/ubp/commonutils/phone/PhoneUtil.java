// Stand-in for iFlytek's UBP pay SDK (com.iflytek.ubplib / com.iflytek.pay), called members only:
// the device id used when the pay service gives no user id.
package com.iflytek.pay.ubp.commonutils.phone;

import android.os.Build;

import java.util.UUID;

public class PhoneUtil {

    /** Stable for one device build: a name-based UUID of its brand, model and fingerprint. */
    public static String getDeviceUniqueId() {
        return UUID.nameUUIDFromBytes((Build.BRAND + Build.MODEL + Build.FINGERPRINT).getBytes()).toString();
    }
}
