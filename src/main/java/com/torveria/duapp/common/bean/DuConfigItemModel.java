/*
 * Holds an on value and a list of integers, and parcels the list before the int.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DuConfigItemModel implements Parcelable {
    public static final Parcelable.Creator<DuConfigItemModel> CREATOR = new Parcelable.Creator<DuConfigItemModel>() {

        @Override // android.os.Parcelable.Creator
        public DuConfigItemModel createFromParcel(Parcel parcel) {
            return new DuConfigItemModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public DuConfigItemModel[] newArray(int size) {
            return new DuConfigItemModel[size];
        }
    };
    public int on;
    /**
     * Starts as an empty list, so a newly built instance has an empty range rather than null.
     */
    public List<Integer> range = new ArrayList();

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.range);
        parcel.writeInt(this.on);
    }

    public DuConfigItemModel() {
    }

    /**
     * Replaces the list with a fresh empty one before readList, because readList adds the
     * parcelled items to the list it is given. Integer's class loader resolves the element values.
     */
    public DuConfigItemModel(Parcel parcel) {
        this.range = new ArrayList();
        parcel.readList(this.range, Integer.class.getClassLoader());
        this.on = parcel.readInt();
    }
}
