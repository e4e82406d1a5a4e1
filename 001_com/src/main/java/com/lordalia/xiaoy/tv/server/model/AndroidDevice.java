/*
 * Carries a device's type and brand strings through Android Parcels. writeToParcel and the Parcel
 * constructor must keep the same order, type then brand, or the two values swap on read.
 */
package com.lordalia.xiaoy.tv.server.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AndroidDevice implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.brand);
    }

    public AndroidDevice() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected AndroidDevice(Parcel in) {
        this.type = in.readString();
        this.brand = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AndroidDevice> CREATOR = new Parcelable.Creator<AndroidDevice>() {
        @Override
        public AndroidDevice createFromParcel(Parcel source) {
            return new AndroidDevice(source);
        }

        @Override
        public AndroidDevice[] newArray(int size) {
            return new AndroidDevice[size];
        }
    };

    @Override
    public String toString() {
        return "AndroidDevice{" +
                "type='" + type + '\'' +
                ", brand='" + brand + '\'' +
                '}';
    }

    public String type;
    public String brand;

}
