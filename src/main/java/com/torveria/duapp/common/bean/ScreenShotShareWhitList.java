/*
 * Wraps a list of URL strings so it can pass through a Parcel, written with writeStringList and
 * rebuilt with createStringArrayList through the CREATOR.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ScreenShotShareWhitList implements Parcelable {

    public List<String> url;

    public ScreenShotShareWhitList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.url);
    }

    /**
     * createStringArrayList builds a new ArrayList, so the list read back is a different object
     * from the one written, and a null list that was written comes back null.
     */
    public ScreenShotShareWhitList(Parcel in) {
        this.url = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ScreenShotShareWhitList> CREATOR = new Parcelable.Creator<ScreenShotShareWhitList>() {
        @Override
        public ScreenShotShareWhitList createFromParcel(Parcel source) {
            return new ScreenShotShareWhitList(source);
        }

        @Override
        public ScreenShotShareWhitList[] newArray(int size) {
            return new ScreenShotShareWhitList[size];
        }
    };
}
