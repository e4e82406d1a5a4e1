package com.jsmcc.sso;

import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for the operator's on-device SSO service (com.jsmcc.sso): connecting to the service.
 * It answers on the caller's handler with what 1 and the SSOManager, as the service does once
 * bound.
 */
public class CallSSO {
    private final Handler handler;

    public CallSSO(Context context, Handler handler) {
        this.handler = handler;
    }

    public void prepare() throws Exception {
        handler.obtainMessage(1, new SSOManager()).sendToTarget();
    }
}
