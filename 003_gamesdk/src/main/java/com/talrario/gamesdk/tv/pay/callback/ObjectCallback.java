/*
 * Two-way result listener that gets an int result on error or an untyped response object on
 * success; the pay-flow policy and SMS callbacks implement it.
 */
package com.talrario.gamesdk.tv.pay.callback;

public  interface ObjectCallback {


    void onError(int payResult);

    void onSuccess(Object response);
}
