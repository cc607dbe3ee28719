/*
 * Moves three integer values, a show flag and two ids, across Android parcels. The Parcel
 * constructor reads the fields in the same order that writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DepositKFModel implements Parcelable {
    /**
     * DepositKFCallback shows its view only when this equals 1; every other value, including the
     * default 0, hides it.
     */
    public int isShowKf;
    public int kfGroupId;
    public int kfRobotId;

    public DepositKFModel() {
    }

    /**
     * Reads in the same order as writeToParcel; if either order changes alone, the two ids are
     * silently swapped.
     */
    public DepositKFModel(Parcel in) {
        this.isShowKf = in.readInt();
        this.kfGroupId = in.readInt();
        this.kfRobotId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isShowKf);
        dest.writeInt(this.kfGroupId);
        dest.writeInt(this.kfRobotId);
    }

    public static final Creator<DepositKFModel> CREATOR = new Creator<DepositKFModel>() {
        @Override
        public DepositKFModel createFromParcel(Parcel source) {
            return new DepositKFModel(source);
        }

        @Override
        public DepositKFModel[] newArray(int size) {
            return new DepositKFModel[size];
        }
    };
}
