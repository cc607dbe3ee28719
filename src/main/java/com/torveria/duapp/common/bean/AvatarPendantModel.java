/*
 * Carries an avatar pendant's id, image url and two new-item flags, and moves them across Android
 * Parcels. writeToParcel and the Parcel constructor must keep the same field order: url, isNew,
 * userHasNew, id.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarPendantModel implements Parcelable {
    /**
     * Lets Android rebuild single instances, and arrays of them, from a parcel.
     */
    public static final Parcelable.Creator<AvatarPendantModel> CREATOR = new Parcelable.Creator<AvatarPendantModel>() {

        @Override // android.os.Parcelable.Creator
        public AvatarPendantModel createFromParcel(Parcel parcel) {
            return new AvatarPendantModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public AvatarPendantModel[] newArray(int size) {
            return new AvatarPendantModel[size];
        }
    };
    public long id;
    public boolean isNew;
    public boolean userHasNew;
    public String url;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.url);
        // Each boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        parcel.writeByte(this.isNew ? (byte) 1 : 0);
        parcel.writeByte(this.userHasNew ? (byte) 1 : 0);
        parcel.writeLong(this.id);
    }

    public AvatarPendantModel() {
    }

    public AvatarPendantModel(Parcel parcel) {
        this.url = parcel.readString();
        this.isNew = parcel.readByte() != 0;
        this.userHasNew = parcel.readByte() != 0;
        this.id = parcel.readLong();
    }
}
