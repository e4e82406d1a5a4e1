/*
 * Calendar and SimpleDateFormat helpers that shift the current time by a number of months or
 * reformat a timestamp. All of them use the default time zone and locale.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.annotation.SuppressLint;

import com.talrario.gamesdk.common.GameLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class DateHelper {

    public DateHelper() {
        super();
    }

    /**
     * Returns the month after adding offset months, 1-based and unpadded. Calendar rolls the year,
     * so offset -1 in January gives "12".
     */
    public static String getMonthNumber(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, offset);
        int month = c.get(Calendar.MONTH) + 1;
        return String.valueOf(month);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatTime(long millis, String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        Date date = new Date(millis);
        return df.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String reformatTimestamp(String timestamp, String pattern) {
        final String CMPP_TIMEFORMAT = "yyyyMMddHHmmss";
        String result = "";
        SimpleDateFormat formatter = new SimpleDateFormat(CMPP_TIMEFORMAT);
        try {
            java.util.Date date = formatter.parse(timestamp);
            long mils = date.getTime();
            result = formatTime(mils, pattern);
        } catch (ParseException e) {
            GameLog.logError(DateHelper.class, "ParseException : " + e.toString(), true);
        }
        return result;
    }

    @SuppressLint("SimpleDateFormat")
    public static HashMap<String, String> getMonthDayRange(int offset, String pattern) {
        HashMap<String, String> resMap = new HashMap<String, String>();
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, offset);

        // Day 1 and getActualMaximum give the real first and last day of the shifted month (28 to
        // 31). The time of day stays as it is now.
        c.set(Calendar.DAY_OF_MONTH, c.getMinimum(Calendar.DAY_OF_MONTH));
        resMap.put("month_day_first", df.format(c.getTime()));
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        resMap.put("month_day_last", df.format(c.getTime()));

        return resMap;
    }

    /**
     * Returns the current instant moved by offset months; the day of month and the time of day are
     * not reset.
     */
    public static long getMonthStartMillis(int offset) {
        long mills = 0;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, offset);

        mills = c.getTimeInMillis();
        return mills;
    }

}
