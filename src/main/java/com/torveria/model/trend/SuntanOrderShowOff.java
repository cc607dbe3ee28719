/*
 * Holds five strings: user height, weight and size, plus the size and colour bought. It supports
 * both Android Parcel transport and Java serialization. writeToParcel and the Parcel constructor
 * use the same order, height first and colour last, so a field added to one must be added at the
 * same place in the other.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Being Serializable matters because TagExtraInfo, which is also Serializable, keeps an instance
 * in orderShowOff.
 */
public class SuntanOrderShowOff implements Parcelable, Serializable {
    public String userHeight;
    public String userWeight;
    public String userSize;
    public String buySize;
    public String buyColor;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userHeight);
        dest.writeString(this.userWeight);
        dest.writeString(this.userSize);
        dest.writeString(this.buySize);
        dest.writeString(this.buyColor);
    }

    public SuntanOrderShowOff() {
    }

    public SuntanOrderShowOff(Parcel in) {
        this.userHeight = in.readString();
        this.userWeight = in.readString();
        this.userSize = in.readString();
        this.buySize = in.readString();
        this.buyColor = in.readString();
    }

    public static final Parcelable.Creator<SuntanOrderShowOff> CREATOR = new Parcelable.Creator<SuntanOrderShowOff>() {
        @Override
        public SuntanOrderShowOff createFromParcel(Parcel source) {
            return new SuntanOrderShowOff(source);
        }

        @Override
        public SuntanOrderShowOff[] newArray(int size) {
            return new SuntanOrderShowOff[size];
        }
    };
}
