/*
 * Callback pair: an int status code and a string detail.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface StatusDetailCallback {
    public void onStatusCode(int statusCode);

    public void onDetail(String detail);
}
