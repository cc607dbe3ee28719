/*
 * Pairs a rule id with its text and moves the pair across Parcels, writing the int before the
 * string.
 */
package com.torveria.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GuideModel implements Parcelable {
    public int ruleId;
    public String text;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ruleId);
        dest.writeString(this.text);
    }

    public GuideModel() {
    }

    /**
     * Reads the int and then the string, matching writeToParcel; changing one side alone would
     * break the other.
     */
    public GuideModel(Parcel in) {
        this.ruleId = in.readInt();
        this.text = in.readString();
    }

    public static final Creator<GuideModel> CREATOR = new Creator<GuideModel>() {
        @Override
        public GuideModel createFromParcel(Parcel source) {
            return new GuideModel(source);
        }

        @Override
        public GuideModel[] newArray(int size) {
            return new GuideModel[size];
        }
    };
}
