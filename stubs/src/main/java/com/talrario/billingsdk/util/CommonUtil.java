package com.talrario.billingsdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/** Stand-in for the billing SDK's common helpers: ids, hashes, the IMSI and asset bytes. */
public final class CommonUtil {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** One id for this install of the SDK while the process lives. */
    private static final String UUID_OF_PROCESS = UUID.randomUUID().toString().replace("-", "");

    private CommonUtil() {
    }

    public static String getUUID() {
        return UUID_OF_PROCESS;
    }

    /** A new session id on every call: the time to the millisecond and four random digits. */
    public static String getSDKSessionID() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date())
                + String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
    }

    public static String genTraceUniquelId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Lower-case hex SHA-1 of the UTF-8 bytes. */
    public static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The console id binds an account to this device: a hash of both. */
    public static String getConsoldID(Context context, String accountId) {
        return sha1(context.getPackageName() + ":" + getUUID() + ":" + accountId);
    }

    /** The SIM's IMSI, or fifteen zeros when there is none or it may not be read. */
    public static String getIMSI(Context context) {
        String imsi = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imsi = tm == null ? null : tm.getSubscriberId();
        } catch (RuntimeException e) {
            imsi = null;
        }
        return imsi == null || imsi.length() < 3 ? "000000000000000" : imsi;
    }

    /** The bytes of an asset, or null when it is missing. */
    public static byte[] getFileBytes(String assetName, Context context) {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
