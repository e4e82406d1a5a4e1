// Stand-in for the "com.game.sdk" channel SDK used by the jianguochudong and yanmen pay channels (a vendor jar no registry serves):
// why a sign-in failed.
package com.game.sdk.domain;

public class LoginErrorMsg {
    public int code;
    public String msg;

    public LoginErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
