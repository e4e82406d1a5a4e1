package com.talrario.gamesdk.tv.pay.callback;

/**
 * Marker interface.
 */
public interface PayMarker {
}
