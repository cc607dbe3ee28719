/*
 * Describes one product image: a display URL, an origin URL, and a width and height. It moves them
 * across Parcels as two strings followed by two ints.
 */
package com.torveria.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductImageModel implements Parcelable {
    public String url;
    public String originUrl;
    public int width;
    public int height;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings come first, then width and height; the Parcel constructor reads in this
        // sequence.
        dest.writeString(this.url);
        dest.writeString(this.originUrl);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    public ProductImageModel() {
    }

    /**
     * Mirrors writeToParcel, so a null URL written there reads back as null here.
     */
    public ProductImageModel(Parcel in) {
        this.url = in.readString();
        this.originUrl = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Creator<ProductImageModel> CREATOR = new Creator<ProductImageModel>() {
        @Override
        public ProductImageModel createFromParcel(Parcel source) {
            return new ProductImageModel(source);
        }

        @Override
        public ProductImageModel[] newArray(int size) {
            return new ProductImageModel[size];
        }
    };
}
