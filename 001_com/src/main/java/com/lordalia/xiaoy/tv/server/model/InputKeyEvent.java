/*
 * Represents one input event that can travel through Android Parcels: a key or screen-gesture
 * code, its action, its timing and the source device. A fresh instance reads as unknown, with
 * event, action and downTime all -1 and deviceId 0. The constants define the codes: 0 to 7 for
 * keys, 99 and 100 for the X and Y buttons, and 10000 upward for screen gestures. Negative values
 * mark each unknown case.
 */
package com.lordalia.xiaoy.tv.server.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InputKeyEvent implements Parcelable {
    public int event = KEY_UNKONW;
    public int action = ACTION_UNKNOW;

    /**
     * A value of -1 means no down time was given. time has no such marker and starts at 0.
     */
    public long downTime = -1;
    public long time;
    public int deviceId = 0;

    public InputKeyEvent() {
    }

    public InputKeyEvent(int event, int action, long downTime, long time, int deviceId) {
        this.event = event;
        this.action = action;
        this.downTime = downTime;
        this.time = time;
        this.deviceId = deviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.event);
        dest.writeInt(this.action);
        dest.writeLong(this.downTime);
        dest.writeLong(this.time);
        dest.writeInt(this.deviceId);
    }

    protected InputKeyEvent(Parcel in) {
        this.event = in.readInt();
        this.action = in.readInt();
        this.downTime = in.readLong();
        this.time = in.readLong();
        this.deviceId = in.readInt();
    }

    public static final Parcelable.Creator<InputKeyEvent> CREATOR = new Parcelable.Creator<InputKeyEvent>() {
        @Override
        public InputKeyEvent createFromParcel(Parcel source) {
            return new InputKeyEvent(source);
        }

        @Override
        public InputKeyEvent[] newArray(int size) {
            return new InputKeyEvent[size];
        }
    };

    /**
     * Action values. ACTION_UNKNOW (-1) is the default until a constructor or setAction supplies
     * one.
     */
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_UNKNOW = -1;

    public static final int KEY_UP = 0;
    public static final int KEY_DOWN = 1;
    public static final int KEY_RIGHT = 2;
    public static final int KEY_LEFT = 3;
    public static final int KEY_SLIDE = 4;
    public static final int KEY_CENTER = 5;
    public static final int KEY_BACK = 6;
    public static final int KEY_CODE_BUTTON_B = 7;
    public static final int KEY_UNKONW = -1;

    public static final int KEYCODE_BUTTON_X = 99;
    public static final int KEYCODE_BUTTON_Y = 100;

    /**
     * Left-screen gesture codes run from 10000 to 10005 and right-screen codes continue from 10006
     * to 10011. Each side has its own negative unknown code, -10001 and -10002.
     */
    public static final int KEY_LEFT_SCREEN_SLIDE_UP = 10000;
    public static final int KEY_LEFT_SCREEN_SLIDE_DOWN = 10001;
    public static final int KEY_LEFT_SCREEN_SLIDE_RIGHT = 10002;
    public static final int KEY_LEFT_SCREEN_SLIDE_LEFT = 10003;
    public static final int KEY_LEFT_SCREEN_TAP = 10004;
    public static final int KEY_LEFT_SCREEN_LONG_PRESS = 10005;
    public static final int KEY_LEFT_SCREEN_UN_KNOW = -10001;

    public static final int KEY_RIGHT_SCREEN_SLIDE_UP = 10006;
    public static final int KEY_RIGHT_SCREEN_SLIDE_DOWN = 10007;
    public static final int KEY_RIGHT_SCREEN_SLIDE_RIGHT = 10008;
    public static final int KEY_RIGHT_SCREEN_SLIDE_LEFT = 10009;
    public static final int KEY_RIGHT_SCREEN_TAP = 10010;
    public static final int KEY_RIGHT_SCREEN_LONG_PRESS = 10011;
    public static final int KEY_RIGHT_SCREEN_UN_KNOW = -10002;

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        return "[event]: " + event + " [action]: " + action +
                " [downTime]: " + downTime + " [time]: " + time + " [deviceId]: " + deviceId;
    }
}
