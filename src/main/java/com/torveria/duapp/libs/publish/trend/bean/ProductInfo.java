/*
 * Carries a product's price and latest-purchase text between Android components through a Parcel,
 * and can also be serialized; the Parcel constructor, readFromParcel and writeToParcel must all
 * keep the same field order.
 */
package com.torveria.duapp.libs.publish.trend.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ProductInfo implements Parcelable, Serializable {
    public String price;
    public String boughtInfoStr;//最新购买记录

    /**
     * Refills an existing instance in the same order writeToParcel writes, price first and then
     * the purchase text, so it gives the same result as the Parcel constructor.
     */
    public void readFromParcel(Parcel s) {
        price = s.readString();
        boughtInfoStr = s.readString();

    }

    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(price);
        dest.writeString(boughtInfoStr);
    }

    public static final Creator<ProductInfo> CREATOR = new Creator() {
        public ProductInfo createFromParcel(Parcel source) {
            return new ProductInfo(source);
        }

        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };

    public ProductInfo(Parcel in) {
        price = in.readString();
        boughtInfoStr = in.readString();
    }

    public ProductInfo() {
    }
}
