/*
 * Carries one title tag of a product label: a type, a value, and a width and height. writeToParcel
 * writes them in that order, the Parcel constructor reads them back in the same order, and CREATOR
 * hands that constructor to Android.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ProductLabelTitleTag implements Parcelable {
    public String type;
    public String val;
    public int width,height;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.val);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    /**
     * The class declares no other constructor, so in this code an instance is built only from a
     * Parcel.
     */
    public ProductLabelTitleTag(Parcel in) {
        this.type = in.readString();
        this.val = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Parcelable.Creator<ProductLabelTitleTag> CREATOR = new Parcelable.Creator<ProductLabelTitleTag>() {
        @Override
        public ProductLabelTitleTag createFromParcel(Parcel source) {
            return new ProductLabelTitleTag(source);
        }

        @Override
        public ProductLabelTitleTag[] newArray(int size) {
            return new ProductLabelTitleTag[size];
        }
    };


}
