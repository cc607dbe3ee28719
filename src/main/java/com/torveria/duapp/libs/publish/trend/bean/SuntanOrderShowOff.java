/*
 * Records a buyer's height and weight together with the size they wear and the size and color they
 * bought. The five strings are written to and read from a Parcel in one fixed order, and the class
 * can also be serialized.
 */
package com.torveria.duapp.libs.publish.trend.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SuntanOrderShowOff implements Parcelable, Serializable {
    public String userHeight;// 用户身高
    public String userWeight;// 用户体重
    public String userSize;// 用户身上的 SKU
    public String buySize;// 购买 SKU
    public String buyColor;// 购买商品的颜色


    /**
     * Rebuilds the five strings in the order writeToParcel emits them; TagExtraInfo reaches this
     * constructor through CREATOR when it unparcels its orderShowOff field.
     */
    public SuntanOrderShowOff(Parcel in) {
        userHeight = in.readString();
        userWeight = in.readString();
        userSize = in.readString();
        buySize = in.readString();
        buyColor = in.readString();
    }

    public static final Creator<SuntanOrderShowOff> CREATOR = new Creator<SuntanOrderShowOff>() {
        @Override
        public SuntanOrderShowOff createFromParcel(Parcel in) {
            return new SuntanOrderShowOff(in);
        }

        @Override
        public SuntanOrderShowOff[] newArray(int size) {
            return new SuntanOrderShowOff[size];
        }
    };

    public SuntanOrderShowOff() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userHeight);
        dest.writeString(userWeight);
        dest.writeString(userSize);
        dest.writeString(buySize);
        dest.writeString(buyColor);
    }
}
