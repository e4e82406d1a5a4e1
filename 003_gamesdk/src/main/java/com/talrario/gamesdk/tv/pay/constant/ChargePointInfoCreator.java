/*
 * Rebuilds ChargePointInfo objects from a Parcel by passing the Parcel to the ChargePointInfo
 * constructor that takes one, and makes arrays of a requested size whose slots start null.
 */
package com.talrario.gamesdk.tv.pay.constant;

import android.os.Parcel;
import android.os.Parcelable;

class ChargePointInfoCreator implements Parcelable.Creator<ChargePointInfo>{

    @Override
    public ChargePointInfo createFromParcel(Parcel source) {
        return new ChargePointInfo(source);
    }

    @Override
    public ChargePointInfo[] newArray(int size) {
        return new ChargePointInfo[size];
    }
    
}
