package com.talrario.gamesdk.bean;

/**
 * A point in time as the campaign server sends it: milliseconds since 1970 as text.
 */
public class Time extends NameValuePairBean {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
