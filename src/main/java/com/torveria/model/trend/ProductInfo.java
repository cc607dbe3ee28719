/*
 * Holds a price string and boughtInfoStr and supports both Android parcelling and Java
 * serialization. The Parcel constructor and readFromParcel read the two strings in the order
 * writeToParcel writes them, price first.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ProductInfo implements Parcelable, Serializable{

    public String price;
    public String boughtInfoStr;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance instead of creating one, overwriting both fields. The Parcel
     * must be positioned at data written by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        price = source.readString();
        boughtInfoStr = source.readString();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.price);
        dest.writeString(this.boughtInfoStr);
    }

    public ProductInfo() {
    }

    public ProductInfo(Parcel in) {
        this.price = in.readString();
        this.boughtInfoStr = in.readString();
    }

    public static final Parcelable.Creator<ProductInfo> CREATOR = new Parcelable.Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel source) {
            return new ProductInfo(source);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };
}
