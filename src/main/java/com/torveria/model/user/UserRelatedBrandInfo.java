package com.torveria.model.user;

import android.os.Parcel;
import android.os.Parcelable;

/** The brand a user is related to, carried with the user as the server gives it. */
public class UserRelatedBrandInfo implements Parcelable {
    public UserRelatedBrandInfo() {
    }

    protected UserRelatedBrandInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserRelatedBrandInfo> CREATOR = new Creator<UserRelatedBrandInfo>() {
        @Override
        public UserRelatedBrandInfo createFromParcel(Parcel source) {
            return new UserRelatedBrandInfo(source);
        }

        @Override
        public UserRelatedBrandInfo[] newArray(int size) {
            return new UserRelatedBrandInfo[size];
        }
    };
}
