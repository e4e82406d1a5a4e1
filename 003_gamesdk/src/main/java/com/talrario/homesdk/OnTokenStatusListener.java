package com.talrario.homesdk;

/**
 * Hears about a token purchase: first the token (null when none could be had), then the result.
 * mode is the requester's id (its IP for a phone).
 */
public interface OnTokenStatusListener {

    void onTokenGot(String token, String mode);

    void onTokenPayResult(String mode, String token, PayResultInfo payResult);
}
