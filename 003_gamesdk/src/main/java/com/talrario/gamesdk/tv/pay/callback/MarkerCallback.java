/*
 * Empty interface with no methods, so implementing it only adds a type.
 */
package com.talrario.gamesdk.tv.pay.callback;

public  interface MarkerCallback {
}
