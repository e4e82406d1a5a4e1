package com.lordalia.stvgamesdk.exception;

/**
 * A failed step of the plugin loader, with its error code (1003: an old file could not be deleted).
 */
public class SDKException extends Exception {
    public SDKException(int code, String message) {
        super(code + ": " + message);
    }
}
