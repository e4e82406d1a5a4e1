package com.talrario.gamesdk.tv.pay.utils;

public class SinWave {
    /**
     * Fills the first len bytes of buf with an 8-bit unsigned sine tone (centre 128) that repeats
     * every periodSamples samples, and returns buf.
     */
    public static byte[] sin(byte[] buf, int periodSamples, int len) {
        for (int i = 0; i < len; i++) {
            buf[i] = (byte) (128 + 127 * Math.sin(2 * Math.PI * i / periodSamples));
        }
        return buf;
    }
}
