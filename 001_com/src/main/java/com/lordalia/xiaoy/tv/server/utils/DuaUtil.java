package com.lordalia.xiaoy.tv.server.utils;

/**
 * Extra width in px of a voice bubble for a message of the given length: 10 px a second, at most
 * 300 px (30 s and longer).
 */
public class DuaUtil {
    public static int getIncrement(int seconds) {
        return Math.max(0, Math.min(seconds, 30)) * 10;
    }
}
