package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's live-room info as the user models carry it through a Parcel; no field of it is read yet.
 */
public class LiveInfo implements Parcelable {

    public LiveInfo() {
    }

    protected LiveInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveInfo> CREATOR = new Creator<LiveInfo>() {
        @Override
        public LiveInfo createFromParcel(Parcel source) {
            return new LiveInfo(source);
        }

        @Override
        public LiveInfo[] newArray(int size) {
            return new LiveInfo[size];
        }
    };
}
