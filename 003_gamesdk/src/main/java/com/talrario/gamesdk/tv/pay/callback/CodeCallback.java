/*
 * Listener interface reporting progress with speed, plain notices and a final int code.
 */
package com.talrario.gamesdk.tv.pay.callback;

public  interface CodeCallback {

    void onCodeDetail( int progress, int speed, int code);

    void onNotify( int code);

    void onCode( int code);
}
