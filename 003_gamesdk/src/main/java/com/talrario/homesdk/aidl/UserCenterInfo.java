package com.talrario.homesdk.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user handed to the recharge service: phone number and identity id.
 */
public class UserCenterInfo implements Parcelable {
    private String mMsisdn;
    private String mIdentityID;

    public UserCenterInfo() {
    }

    public void setMsisdn(String msisdn) {
        mMsisdn = msisdn;
    }

    public void setIdentityID(String identityID) {
        mIdentityID = identityID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMsisdn);
        dest.writeString(mIdentityID);
    }

    public static final Creator<UserCenterInfo> CREATOR = new Creator<UserCenterInfo>() {
        @Override
        public UserCenterInfo createFromParcel(Parcel in) {
            UserCenterInfo info = new UserCenterInfo();
            info.mMsisdn = in.readString();
            info.mIdentityID = in.readString();
            return info;
        }

        @Override
        public UserCenterInfo[] newArray(int size) {
            return new UserCenterInfo[size];
        }
    };
}
