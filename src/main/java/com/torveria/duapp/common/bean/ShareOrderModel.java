/*
 * Holds a list of text templates and a timestamp and moves them through a Parcel, with the list
 * first and the long second.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShareOrderModel implements Parcelable {

    public List<String> template;  //文案模版
    public long timestamp;

    public ShareOrderModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.template);
        dest.writeLong(this.timestamp);
    }

    /**
     * The list must be read before the long because a Parcel is read by position.
     * createStringArrayList returns a new ArrayList, or null if a null list was written.
     */
    public ShareOrderModel(Parcel in) {
        this.template = in.createStringArrayList();
        this.timestamp = in.readLong();
    }

    public static final Parcelable.Creator<ShareOrderModel> CREATOR = new Parcelable.Creator<ShareOrderModel>() {
        @Override
        public ShareOrderModel createFromParcel(Parcel source) {
            return new ShareOrderModel(source);
        }

        @Override
        public ShareOrderModel[] newArray(int size) {
            return new ShareOrderModel[size];
        }
    };
}
