/*
 * Parcelable settings for an image pop-up: image and close-button URLs, sizes, margins, close
 * behaviour, position and the owning pop-up ID. Its sixteen fields cross a Parcel in declaration
 * order, written by writeToParcel and read back by the Parcel constructor that CREATOR calls.
 */
package com.torveria.duapp.common.evnelor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PopImageviewBean implements Parcelable {

    /**
     * Instances made here keep popId at -1 until it is set; the other fields take Java defaults of
     * 0 or null.
     */
    public PopImageviewBean() {
    }

    /**
     * 弹窗点击位置坐标
     */
    public int closeHotPosition;
    /**
     * 关闭按钮图片
     */
    public String closeImageUrl;
    /**
     * 关闭类型
     */
    public int closeType;
    /**
     * 关闭弹窗的时间
     */
    public String countdownTime;
    /**
     * 弹窗图片高度比例
     */
    public String heightScale;
    /**
     * 弹窗图片URL
     */
    public String imageUrl;
    /**
     * 弹窗图片ID
     */
    public long imageViewId;
    /**
     * 链接URL
     */
    public String linkUrl;
    /**
     * 弹窗图片在页面中的位置
     */
    public int position;
    /**
     * 弹窗图片宽度比例
     */
    public String widthScale;
    /**
     * 关闭按钮宽度
     */
    public String closeWidth;
    /**
     * 关闭按钮高度
     */
    public String closeHeight;
    /**
     * 底边距间距
     */
    public String marginBottom;
    /**
     * 右边距间距
     */
    public String marginRight;

    /**
     * 背景是否带有蒙层
     */
    public int backgroundFlag;

    /**
     * 弹层id
     */
    public long popId = -1;

    public static final Parcelable.Creator<PopImageviewBean> CREATOR = new Parcelable.Creator<PopImageviewBean>() {

        @Override
        public PopImageviewBean createFromParcel(Parcel source) {
            return new PopImageviewBean(source);
        }

        @Override
        public PopImageviewBean[] newArray(int size) {
            return new PopImageviewBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each read must match the type and position of its write in writeToParcel: a readInt in place
     * of a readLong, for example, shifts every later field.
     */
    public PopImageviewBean(Parcel source) {
        closeHotPosition = source.readInt();
        closeImageUrl = source.readString();
        closeType = source.readInt();
        countdownTime = source.readString();
        // Scales, sizes and margins are strings, so they pass through writeString and readString
        // unparsed and a null stays null.
        heightScale = source.readString();
        imageUrl = source.readString();
        imageViewId = source.readLong();
        linkUrl = source.readString();
        position = source.readInt();
        widthScale = source.readString();
        closeWidth = source.readString();
        closeHeight = source.readString();
        marginBottom = source.readString();
        marginRight = source.readString();
        backgroundFlag = source.readInt();
        // popId is read from the Parcel, so the -1 default applies only to instances built with
        // the no-argument constructor.
        popId = source.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(closeHotPosition);
        dest.writeString(closeImageUrl);
        dest.writeInt(closeType);
        dest.writeString(countdownTime);
        dest.writeString(heightScale);
        dest.writeString(imageUrl);
        dest.writeLong(imageViewId);
        dest.writeString(linkUrl);
        dest.writeInt(position);
        dest.writeString(widthScale);
        dest.writeString(closeWidth);
        dest.writeString(closeHeight);
        dest.writeString(marginBottom);
        dest.writeString(marginRight);
        dest.writeInt(backgroundFlag);
        dest.writeLong(popId);
    }
}
