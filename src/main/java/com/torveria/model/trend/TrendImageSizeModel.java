/*
 * Holds an image width and height as ints and passes them through a Parcel, width first and then
 * height. The Parcel constructor reads them back in that same order, so both sides must change
 * together.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

public class TrendImageSizeModel implements Parcelable {
    public int width;
    public int height;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    /**
     * Leaves width and height at 0.
     */
    public TrendImageSizeModel() {
    }

    public TrendImageSizeModel(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Parcelable.Creator<TrendImageSizeModel> CREATOR = new Parcelable.Creator<TrendImageSizeModel>() {
        @Override
        public TrendImageSizeModel createFromParcel(Parcel source) {
            return new TrendImageSizeModel(source);
        }

        @Override
        public TrendImageSizeModel[] newArray(int size) {
            return new TrendImageSizeModel[size];
        }
    };
}
