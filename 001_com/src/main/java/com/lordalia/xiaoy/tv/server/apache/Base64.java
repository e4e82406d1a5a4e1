package com.lordalia.xiaoy.tv.server.apache;

/**
 * Base64 decoding, as commons-codec's Base64.decodeBase64 (line breaks and spaces are skipped).
 */
public class Base64 {
    public static byte[] decodeBase64(String base64) {
        return android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
    }
}
