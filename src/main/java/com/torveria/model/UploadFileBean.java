/*
 * Wraps one URL string and moves it across Parcels as a single string.
 */
package com.torveria.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadFileBean implements Parcelable {
    public String url;

    public UploadFileBean() {

    }

    /**
     * Stores the URL as given, including null.
     */
    public UploadFileBean(String url) {
        this.url = url;
    }

    public UploadFileBean(Parcel in) {
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the single string that the Parcel constructor reads back.
        dest.writeString(url);
    }

    public static final Creator<UploadFileBean> CREATOR = new Creator<UploadFileBean>() {
        @Override
        public UploadFileBean createFromParcel(Parcel in) {
            return new UploadFileBean(in);
        }

        @Override
        public UploadFileBean[] newArray(int size) {
            return new UploadFileBean[size];
        }
    };

}
