/*
 * Holds a game's name and init url and parcels them, gameName first and initUrl second.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GameConfigModel implements Parcelable {
    public static final Parcelable.Creator<GameConfigModel> CREATOR = new Parcelable.Creator<GameConfigModel>() {

        @Override // android.os.Parcelable.Creator
        public GameConfigModel createFromParcel(Parcel parcel) {
            return new GameConfigModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public GameConfigModel[] newArray(int size) {
            return new GameConfigModel[size];
        }
    };
    public String gameName;
    public String initUrl;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Both values are strings, so the constructor must read them in this same order, or the
        // two would be swapped without any error.
        parcel.writeString(this.gameName);
        parcel.writeString(this.initUrl);
    }

    public GameConfigModel() {
    }

    /**
     * readString returns null where a null was written, so absent values survive the round trip.
     */
    public GameConfigModel(Parcel parcel) {
        this.gameName = parcel.readString();
        this.initUrl = parcel.readString();
    }
}
