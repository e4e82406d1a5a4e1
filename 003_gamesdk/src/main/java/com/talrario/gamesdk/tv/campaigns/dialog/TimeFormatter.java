/*
 * Static time helpers: current epoch millis, formatting with a fixed or caller-chosen pattern, and
 * relative Chinese labels such as "minutes ago". Each formatting method builds its own
 * SimpleDateFormat in the default time zone.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public final class TimeFormatter {
	
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat FULL_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");

    /**
     * @return 获取系统时间
     */
	public static long now() {
        // Epoch milliseconds. PrizePopupManager and ExchangeCallback store it as the request time
        // and the exchange time.
        return System.currentTimeMillis();
    }

	/**
	 * 对日期进行格式化 
	 * @param longTime 日期
	 * @return 日期格式化后的字符串
	 */
	public static String formatTime(long longTime) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
		return simpleDateFormat.format(longTime);
	}

	

    /**
     *获取当前系统时间
     */
    public static String formatNow(String dateFormat) {
    	
        // Returns null only if the calendar or date is null. A null or empty pattern falls back to
        // "yyyy-MM-dd HH:mm:ss". An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        String time = null;
        
        Calendar calendar = Calendar.getInstance();
        
        if (calendar != null) {
        	
            Date date = calendar.getTime();
            if (date != null) {
            	if (dateFormat == null || dateFormat.length() == 0) {
            		dateFormat = "yyyy-MM-dd HH:mm:ss";
            	}
            	
                SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat);
                
                time = dateFormatter.format(date);
            }
            
        }

        return time;
    }


    public static String formatRelative(long time) {
        long now = System.currentTimeMillis();

        // Whole seconds elapsed. For example, 5400 s gives 1 hour ago, 150 s gives 2 minutes ago,
        // 30 s gives just now, and exactly 3600 s gives 60 minutes ago.
        long interval = (now - time) / 1000;

        if (interval <= 24 * 60 * 60) {
            if (interval > 60 * 60) {
                return interval / 60 / 60 + "小时前";
            } else if (interval >= 60) {
                return interval / 60 + "分钟前";
            } else if (0 < interval && interval < 60) {
                return "刚刚";
            }
        }
        
        // Reached for zero or negative intervals (same second or future times) and for anything
        // over a day; the result is shown as a plain date.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        
        return formater.format(time);
    }

}
