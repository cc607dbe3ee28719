/*
 * Describes one SKU of a product label by property title, property id, logo URL and transparent
 * image. writeToParcel writes the four strings in declaration order and the Parcel constructor
 * reads them in that same order, so the two must change together. ProductLabelModel carries a list
 * of these inside its own parcel through CREATOR.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 多SKU
 */
public class ProductSkuModel implements Parcelable {
    public String propertyTitle;
    public String propertyId;
    public String logoUrl;
    public String transparentImg;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prints logoUrl first, an order unrelated to the parcel layout, which only writeToParcel and
     * the Parcel constructor define.
     */
    @Override
    public String toString() {
        return "ProductSkuModel{" +
                "logoUrl='" + logoUrl + '\'' +
                ", propertyId='" + propertyId + '\'' +
                ", propertyTitle='" + propertyTitle + '\'' +
                ", transparentImg=" + transparentImg +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.propertyTitle);
        dest.writeString(this.propertyId);
        dest.writeString(this.logoUrl);
        dest.writeString(this.transparentImg);
    }

    /**
     * Leaves all four fields null.
     */
    public ProductSkuModel() {
    }

    public ProductSkuModel(Parcel in) {
        this.propertyTitle = in.readString();
        this.propertyId = in.readString();
        this.logoUrl = in.readString();
        this.transparentImg = in.readString();
    }

    public static final Parcelable.Creator<ProductSkuModel> CREATOR = new Parcelable.Creator<ProductSkuModel>() {
        @Override
        public ProductSkuModel createFromParcel(Parcel source) {
            return new ProductSkuModel(source);
        }

        @Override
        public ProductSkuModel[] newArray(int size) {
            return new ProductSkuModel[size];
        }
    };
}
