package com.torveria.model.live.message;

import android.os.Parcel;
import android.os.Parcelable;

/** One extra level badge of a user, carried with the user as the server gives it. */
public class LiveItemLevelInfo implements Parcelable {
    public LiveItemLevelInfo() {
    }

    protected LiveItemLevelInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveItemLevelInfo> CREATOR = new Creator<LiveItemLevelInfo>() {
        @Override
        public LiveItemLevelInfo createFromParcel(Parcel source) {
            return new LiveItemLevelInfo(source);
        }

        @Override
        public LiveItemLevelInfo[] newArray(int size) {
            return new LiveItemLevelInfo[size];
        }
    };
}
