package com.talrario.billingsdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for the billing SDK's date helper: the request time stamp. */
public final class DateUtil {
    private DateUtil() {
    }

    /** Now, as YYYY-MM-DD HH:MM:SS. */
    public static String getRequestTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
