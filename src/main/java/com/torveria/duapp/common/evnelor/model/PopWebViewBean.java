/*
 * Parcelable settings for a web-view pop-up: page URL and ID, close type and countdown, a
 * pass-through value, a time-check switch and the owning pop-up ID.
 */
package com.torveria.duapp.common.evnelor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PopWebViewBean implements Parcelable {

    /**
     * popId starts at -1 here; the Parcel constructor replaces it with whatever value was written.
     */
    public PopWebViewBean() {
    }

    /**
     * 关闭类型
     */
    public int closeType;
    /**
     * 关闭弹窗的时间
     */
    public String countdownTime;
    /**
     * 穿透透传值
     */
    public String penetrationValue;
    /**
     * 弹窗网页URL
     */
    public String webUrl;
    /**
     * 弹窗网页ID
     */
    public long webViewId;
    /**
     * 是否需要时间处理
     */
    public boolean needTimeCheck;
    /**
     * 弹层ID
     */
    public long popId = -1;

    @Override
    public int describeContents() {
        return 0;
    }

    public PopWebViewBean(Parcel source) {
        closeType = source.readInt();
        countdownTime = source.readString();
        penetrationValue = source.readString();
        webUrl = source.readString();
        webViewId = source.readLong();
        // The Parcel order differs from field declaration order: popId comes before needTimeCheck,
        // matching writeToParcel.
        popId = source.readLong();
        // The boolean is carried as an int: true is written as 1, and any non-zero int reads back
        // as true.
        needTimeCheck = source.readInt() != 0;
    }

    public static final Parcelable.Creator<PopWebViewBean> CREATOR = new Parcelable.Creator<PopWebViewBean>() {

        @Override
        public PopWebViewBean createFromParcel(Parcel source) {
            return new PopWebViewBean(source);
        }

        @Override
        public PopWebViewBean[] newArray(int size) {
            return new PopWebViewBean[size];
        }
    };

    /**
     * Only the seven fields written here survive a round trip through a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(closeType);
        dest.writeString(countdownTime);
        dest.writeString(penetrationValue);
        dest.writeString(webUrl);
        dest.writeLong(webViewId);
        dest.writeLong(popId);
        dest.writeInt(needTimeCheck ? 1 : 0);
    }

}
