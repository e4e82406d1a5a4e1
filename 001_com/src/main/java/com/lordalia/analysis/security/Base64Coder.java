package com.lordalia.analysis.security;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 of a string's UTF-8 bytes in the URL-safe alphabet, on one line: usable as a file name.
 */
public class Base64Coder {
    public static String encodeString(String s) {
        return Base64.encodeToString(s.getBytes(Charset.forName("UTF-8")), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
