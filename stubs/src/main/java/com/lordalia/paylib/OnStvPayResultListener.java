// Stand-in for the publisher's pay library com.lordalia.paylib (not served by any registry):
// the result listener of a StvPay order.
package com.lordalia.paylib;

public interface OnStvPayResultListener {

    /** code: -2 cancelled, -1 failed, 0 paid. */
    void onStvpayProcessor(int code, String msg);
}
