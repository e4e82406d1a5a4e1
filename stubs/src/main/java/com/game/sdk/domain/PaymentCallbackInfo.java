// Stand-in for the "com.game.sdk" channel SDK used by the jianguochudong and yanmen pay channels (a vendor jar no registry serves):
// a paid order.
package com.game.sdk.domain;

public class PaymentCallbackInfo {
}
