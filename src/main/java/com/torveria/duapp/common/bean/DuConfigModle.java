/*
 * Wraps a single DuConfigItemModel field, aliLogCache, and parcels it as a nested Parcelable.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DuConfigModle implements Parcelable {
    public static final Parcelable.Creator<DuConfigModle> CREATOR = new Parcelable.Creator<DuConfigModle>() {

        @Override // android.os.Parcelable.Creator
        public DuConfigModle createFromParcel(Parcel parcel) {
            return new DuConfigModle(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public DuConfigModle[] newArray(int size) {
            return new DuConfigModle[size];
        }
    };
    public DuConfigItemModel aliLogCache;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable records the object's class name before its contents, so the reader can
        // find the matching CREATOR; the flags are passed through unchanged.
        parcel.writeParcelable(this.aliLogCache, flags);
    }

    public DuConfigModle() {
    }

    public DuConfigModle(Parcel parcel) {
        // DuConfigItemModel's class loader is supplied so that class name can be resolved during
        // the read.
        this.aliLogCache = (DuConfigItemModel) parcel.readParcelable(DuConfigItemModel.class.getClassLoader());
    }
}
