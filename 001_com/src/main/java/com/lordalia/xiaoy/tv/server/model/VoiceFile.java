/*
 * Carries a voice item through Android Parcels as four strings: user ID, type, item and content.
 * writeToParcel and the Parcel constructor use the same order. A null string survives the trip,
 * since Parcel string writes accept null.
 */
package com.lordalia.xiaoy.tv.server.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VoiceFile implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.type);
        dest.writeString(this.item);
        dest.writeString(this.content);
    }

    public VoiceFile() {
    }

    protected VoiceFile(Parcel in) {
        this.userId = in.readString();
        this.type = in.readString();
        this.item = in.readString();
        this.content = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild VoiceFile objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<VoiceFile> CREATOR = new Parcelable.Creator<VoiceFile>() {
        @Override
        public VoiceFile createFromParcel(Parcel source) {
            return new VoiceFile(source);
        }

        @Override
        public VoiceFile[] newArray(int size) {
            return new VoiceFile[size];
        }
    };

    public String userId;
    public String type;
    public String item;

    public String content;
}
