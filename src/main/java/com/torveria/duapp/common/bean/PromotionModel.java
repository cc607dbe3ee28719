/*
 * Carries a single title string between Android components by writing it to a Parcel and reading
 * it back through the CREATOR, which calls the Parcel constructor.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PromotionModel implements Parcelable {
    public String showTitle;     //主标题

    public static final Creator<PromotionModel> CREATOR = new Creator<PromotionModel>() {
        @Override
        public PromotionModel createFromParcel(Parcel source) {
            return new PromotionModel(source);
        }

        @Override
        public PromotionModel[] newArray(int size) {
            return new PromotionModel[size];
        }
    };

    public PromotionModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.showTitle);
    }

    /**
     * Reads the one string that writeToParcel wrote, so a null title comes back as null.
     */
    public PromotionModel(Parcel in) {
        this.showTitle = in.readString();
    }
}
