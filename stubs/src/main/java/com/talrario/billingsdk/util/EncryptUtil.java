package com.talrario.billingsdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the billing SDK's cipher: AES with a key bound to the app's package name, so that
 * what the SDK encrypts for an app only that app's SDK (or its server) decrypts.
 */
public final class EncryptUtil {
    private EncryptUtil() {
    }

    private static SecretKeySpec key(Context context) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(("billingsdk:" + context.getPackageName()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }

    public static byte[] encrypt(String text, Context context) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(context));
            return cipher.doFinal(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text, or null when the bytes are missing or were not encrypted with this app's key. */
    public static String decrypt(byte[] data, Context context) {
        if (data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(context));
            return new String(cipher.doFinal(data), java.nio.charset.StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /** The app's security status sent with each charge: "1" for a debuggable build, else "0". */
    public static String getSecureStatus(Context context, String cid) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "1" : "0";
    }
}
