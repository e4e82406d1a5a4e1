/*
 * Describes one touch sample that travels through Android Parcels. It holds an action code, the
 * screen size, the current coordinates and time, the coordinates and time of the down that began
 * it, and a first-down position. The no-argument constructor zeroes every field except firstDownX
 * and firstDowny, which it sets to -1. The two-float constructor sets only downX and downY, so its
 * first-down values stay 0.
 */
package com.lordalia.xiaoy.tv.server.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Point implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.action);
        dest.writeFloat(this.screenWidth);
        dest.writeFloat(this.screenHeight);
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
        dest.writeLong(this.time);
        dest.writeFloat(this.downX);
        dest.writeFloat(this.downY);
        dest.writeLong(this.downTime);
        dest.writeFloat(this.firstDownX);
        dest.writeFloat(this.firstDowny);
    }

    protected Point(Parcel in) {
        this.action = in.readInt();
        this.screenWidth = in.readFloat();
        this.screenHeight = in.readFloat();
        this.x = in.readFloat();
        this.y = in.readFloat();
        this.time = in.readLong();
        this.downX = in.readFloat();
        this.downY = in.readFloat();
        this.downTime = in.readLong();
        this.firstDownX = in.readFloat();
        this.firstDowny = in.readFloat();
    }

    public static final Creator<Point> CREATOR = new Creator<Point>() {
        @Override
        public Point createFromParcel(Parcel source) {
            return new Point(source);
        }

        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };

    /**
     * ACTION_NULL is 0, the int default, so a Point built without an action reads as having none.
     */
    public static final int ACTION_NULL = 0;
    public static final int ACTION_DOWN = 1;
    public static final int ACTION_MOVE = 2;
    public static final int ACTION_UP = 3;
    public static final int ACTION_HOLD = 4;

    public int action;

    public Point() {
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, -1, -1);
    }

    /**
     * Every other field keeps its Java default. Action is 0 (ACTION_NULL), both times are 0, and
     * the first-down coordinates are 0, not -1.
     */
    public Point(float downX, float downY) {
        this.downX = downX;
        this.downY = downY;
    }

    /**
     * Assigns all eleven fields in the same order writeToParcel uses.
     */
    public Point(int action, float screenWidth, float screenHeight, float x, float y, long time,
                 float downX, float downY, long downTime, float firstDownX, float firstDowny) {
        this.action = action;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.x = x;
        this.y = y;
        this.time = time;
        this.downX = downX;
        this.downY = downY;
        this.downTime = downTime;
        this.firstDownX = firstDownX;
        this.firstDowny = firstDowny;
    }

    public float screenWidth;
    public float screenHeight;
    public float downX;
    public float downY;
    public float firstDownX;

    /**
     * The name ends in a lower-case y, though toString labels it firstDownY.
     */
    public float firstDowny;

    public float x;
    public float y;

    public long time;
    public long downTime;

    @Override
    public String toString() {
        return "Point{" +
                "action=" + action +
                ", screenWidth=" + screenWidth +
                ", screenHeight=" + screenHeight +
                ", x=" + x +
                ", y=" + y +
                ", time=" + time +
                ", downX=" + downX +
                ", downY=" + downY +
                ", firstDownX=" + firstDownX +
                ", firstDownY=" + firstDowny +
                '}';
    }
}
