/*
 * Holds image links for a home tab (normal, selected, their dark variants and an animation) plus
 * an int type, and parcels them.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeOperateTab implements Parcelable {

    public static final Parcelable.Creator<HomeOperateTab> CREATOR = new Parcelable.Creator<HomeOperateTab>() {

        @Override // android.os.Parcelable.Creator
        public HomeOperateTab createFromParcel(Parcel parcel) {
            return new HomeOperateTab(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public HomeOperateTab[] newArray(int size) {
            return new HomeOperateTab[size];
        }
    };
    public String darkImageNormal;
    public String darkImageSelected;
    public String imageAnimation;
    public String imageNormal;
    public String imageSelected;
    public int type;

    /**
     * Leaves every string null and type 0 for later assignment.
     */
    public HomeOperateTab() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel order is imageNormal, imageSelected, darkImageNormal, darkImageSelected,
     * imageAnimation, type, which is not the declaration order; the five strings must be read back
     * in exactly this order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.imageNormal);
        parcel.writeString(this.imageSelected);
        parcel.writeString(this.darkImageNormal);
        parcel.writeString(this.darkImageSelected);
        parcel.writeString(this.imageAnimation);
        parcel.writeInt(this.type);
    }

    public HomeOperateTab(Parcel parcel) {
        this.imageNormal = parcel.readString();
        this.imageSelected = parcel.readString();
        this.darkImageNormal = parcel.readString();
        this.darkImageSelected = parcel.readString();
        this.imageAnimation = parcel.readString();
        // type comes last in both methods, so all five string reads must happen before it.
        this.type = parcel.readInt();
    }
}
