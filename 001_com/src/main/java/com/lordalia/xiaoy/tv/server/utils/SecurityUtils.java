package com.lordalia.xiaoy.tv.server.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's RongCloud key and secret (placeholders: a game puts its own here) and the SHA-1 that
 * signs the token request.
 */
public class SecurityUtils {
    public static final String app_key = "rongcloud-app-key";
    public static final String secret = "rongcloud-app-secret";

    /**
     * Lower-case hex of the SHA-1 of s's UTF-8 bytes.
     */
    public static String hexSHA1(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
