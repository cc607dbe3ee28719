/*
 * Holds an officer badge's icon, auth text, jump link and description, all as strings, and parcels
 * them.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DpOfficerModel implements Parcelable {
    public static final Parcelable.Creator<DpOfficerModel> CREATOR = new Parcelable.Creator<DpOfficerModel>() {

        @Override // android.os.Parcelable.Creator
        public DpOfficerModel createFromParcel(Parcel parcel) {
            return new DpOfficerModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public DpOfficerModel[] newArray(int size) {
            return new DpOfficerModel[size];
        }
    };
    public String authInfo;
    public String icon;
    public String jumpUrl;
    public String officerDesc;

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel order is icon, authInfo, jumpUrl, officerDesc, which differs from the declaration
     * order; the constructor below must read in this same order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.icon);
        parcel.writeString(this.authInfo);
        parcel.writeString(this.jumpUrl);
        parcel.writeString(this.officerDesc);
    }

    public DpOfficerModel() {
    }

    /**
     * Because all four values are strings, a read out of order would not fail but would put the
     * values into the wrong fields.
     */
    public DpOfficerModel(Parcel parcel) {
        this.icon = parcel.readString();
        this.authInfo = parcel.readString();
        this.jumpUrl = parcel.readString();
        this.officerDesc = parcel.readString();
    }
}
