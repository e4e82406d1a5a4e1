// Stand-in for the "com.game.sdk" channel SDK used by the jianguochudong and yanmen pay channels (a vendor jar no registry serves):
// why a payment failed.
package com.game.sdk.domain;

public class PaymentErrorMsg {
    public int code;
    public String msg;

    public PaymentErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
