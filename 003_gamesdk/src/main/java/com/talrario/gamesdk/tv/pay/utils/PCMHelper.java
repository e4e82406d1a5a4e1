package com.talrario.gamesdk.tv.pay.utils;

public class PCMHelper {
    /**
     * Returns the PCM data behind a 44-byte RIFF/WAVE header (format 1, little-endian fields).
     */
    public static byte[] addPCM2Wave(byte[] pcm, int channels, int rate, int bits) {
        int blockAlign = channels * bits / 8;
        byte[] wav = new byte[44 + pcm.length];
        putText(wav, 0, "RIFF");
        putInt(wav, 4, 36 + pcm.length);
        putText(wav, 8, "WAVEfmt ");
        putInt(wav, 16, 16);
        putInt(wav, 20, 1 | (channels << 16));
        putInt(wav, 24, rate);
        putInt(wav, 28, rate * blockAlign);
        putInt(wav, 32, blockAlign | (bits << 16));
        putText(wav, 36, "data");
        putInt(wav, 40, pcm.length);
        System.arraycopy(pcm, 0, wav, 44, pcm.length);
        return wav;
    }

    private static void putText(byte[] buf, int pos, String text) {
        for (int i = 0; i < text.length(); i++) {
            buf[pos + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] buf, int pos, int value) {
        for (int i = 0; i < 4; i++) {
            buf[pos + i] = (byte) (value >> (8 * i));
        }
    }
}
