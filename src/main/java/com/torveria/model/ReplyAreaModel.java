/*
 * Pairs a long id with a content string and moves the pair across Parcels, writing the id first.
 */
package com.torveria.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReplyAreaModel implements Parcelable {
    public long id;
    public String content;

    public ReplyAreaModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.content);
    }

    /**
     * Reads the long before the string, as written; a null content comes back null.
     */
    public ReplyAreaModel(Parcel in) {
        this.id = in.readLong();
        this.content = in.readString();
    }

    public static final Creator<ReplyAreaModel> CREATOR = new Creator<ReplyAreaModel>() {
        @Override
        public ReplyAreaModel createFromParcel(Parcel source) {
            return new ReplyAreaModel(source);
        }

        @Override
        public ReplyAreaModel[] newArray(int size) {
            return new ReplyAreaModel[size];
        }
    };
}
