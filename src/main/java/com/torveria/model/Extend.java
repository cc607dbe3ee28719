/*
 * Holds four optional strings: an ad id, a popup type, and a picture URL and fallback route for
 * one-click login. It copies them across Parcels with writeToParcel and the Parcel constructor,
 * which use the same order.
 */
package com.torveria.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Extend implements Parcelable {
    public String hupuAdvId;
    public String popType;          // 弹窗类型
    public String oneClickLoginPictureUrl;  //闪验提示图片
    public String oneClickLoginRouter;      //闪验回退页面

    public Extend() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them; a field written as null reads
     * back as null.
     */
    public Extend(Parcel in) {
        hupuAdvId = in.readString();
        popType = in.readString();
        oneClickLoginPictureUrl = in.readString();
        oneClickLoginRouter = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hupuAdvId);
        dest.writeString(popType);
        dest.writeString(oneClickLoginPictureUrl);
        dest.writeString(oneClickLoginRouter);
    }

    public static final Creator<Extend> CREATOR = new Creator<Extend>() {
        @Override
        public Extend createFromParcel(Parcel source) {
            return new Extend(source);
        }

        @Override
        public Extend[] newArray(int size) {
            return new Extend[size];
        }
    };
}
