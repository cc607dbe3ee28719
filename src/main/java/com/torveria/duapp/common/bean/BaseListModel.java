package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The base of a page of a list that the server hands out in pages: lastId is the cursor of the
 * next page (null or empty when there is none). Subclasses add the page's items and parcel them
 * after it.
 */
public class BaseListModel implements Parcelable {
    public String lastId;

    public BaseListModel() {
    }

    protected BaseListModel(Parcel in) {
        this.lastId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lastId);
    }
}
