/*
 * Holds a growth level number and its name, parcelled as an int followed by a string.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GrowthLevelModel implements Parcelable {
    public static final Parcelable.Creator<GrowthLevelModel> CREATOR = new Parcelable.Creator<GrowthLevelModel>() {

        @Override // android.os.Parcelable.Creator
        public GrowthLevelModel createFromParcel(Parcel parcel) {
            return new GrowthLevelModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public GrowthLevelModel[] newArray(int size) {
            return new GrowthLevelModel[size];
        }
    };
    /**
     * Any int round-trips, and no range is checked here.
     */
    public int level;
    public String name;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The constructor reads level and then name in this order; changing only one side would
        // misread the parcel.
        parcel.writeInt(this.level);
        parcel.writeString(this.name);
    }

    public GrowthLevelModel() {
    }

    public GrowthLevelModel(Parcel parcel) {
        this.level = parcel.readInt();
        this.name = parcel.readString();
    }
}
