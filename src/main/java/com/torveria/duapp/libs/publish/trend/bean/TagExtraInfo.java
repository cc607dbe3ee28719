/*
 * Attaches a size, a show flag, goods identifiers and an optional nested SuntanOrderShowOff to a
 * tag. These are parcelled as a string and an int, then the nested object, then two strings, and
 * the Parcel constructor reads them back in that same fixed order.
 */
package com.torveria.duapp.libs.publish.trend.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TagExtraInfo implements Parcelable, Serializable {
    public String size;
    public int show; //是否显示我可带多少斤等额外信息
    public SuntanOrderShowOff orderShowOff;// 晒货 社区标签 订单优化的

    public String goodsId;
    public String goodsType;

    public TagExtraInfo(Parcel in) {
        size = in.readString();
        show = in.readInt();
        // The nested class's own loader lets readParcelable find its CREATOR; a null written by
        // writeParcelable is read back as null.
        orderShowOff = in.readParcelable(SuntanOrderShowOff.class.getClassLoader());
        goodsId = in.readString();
        goodsType = in.readString();
    }

    public static final Creator<TagExtraInfo> CREATOR = new Creator<TagExtraInfo>() {
        @Override
        public TagExtraInfo createFromParcel(Parcel in) {
            return new TagExtraInfo(in);
        }

        @Override
        public TagExtraInfo[] newArray(int size) {
            return new TagExtraInfo[size];
        }
    };

    /**
     * Sets only size; show stays 0 and the other fields stay null.
     */
    public TagExtraInfo(String size) {
        this.size = size;
    }

    public TagExtraInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(size);
        dest.writeInt(show);
        dest.writeParcelable(orderShowOff, flags);
        dest.writeString(goodsId);
        dest.writeString(goodsType);
    }
}
