/*
 * Adds extra data to a tag: a size, an int show value, order show-off details, goods id and type,
 * and an SPU size. It can travel in a Parcel or through Java serialization. In the Parcel, the
 * nested SuntanOrderShowOff sits between show and goodsId, and the constructor reads every value
 * back in that exact order.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 *  标签
 */
public class TagExtraInfo implements Parcelable, Serializable {
    public String size;

    public int show;
    public SuntanOrderShowOff orderShowOff;

    public String goodsId;
    public String goodsType;

    public String spuSize;

    public TagExtraInfo() {
    }

    /**
     * Sets only size, so show stays 0 and every other field stays null.
     */
    public TagExtraInfo(String size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.size);
        dest.writeInt(this.show);
        dest.writeParcelable(this.orderShowOff, flags);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsType);
        dest.writeString(this.spuSize);
    }

    public TagExtraInfo(Parcel in) {
        this.size = in.readString();
        this.show = in.readInt();
        // SuntanOrderShowOff's class loader lets the Parcel find its CREATOR. An orderShowOff
        // written as null comes back as null.
        this.orderShowOff = in.readParcelable(SuntanOrderShowOff.class.getClassLoader());
        this.goodsId = in.readString();
        this.goodsType = in.readString();
        this.spuSize = in.readString();
    }

    public static final Parcelable.Creator<TagExtraInfo> CREATOR = new Parcelable.Creator<TagExtraInfo>() {
        @Override
        public TagExtraInfo createFromParcel(Parcel source) {
            return new TagExtraInfo(source);
        }

        @Override
        public TagExtraInfo[] newArray(int size) {
            return new TagExtraInfo[size];
        }
    };
}
