/*
 * Parcelable time window for a pop-up: start and end times held as strings, the page URL it may
 * show on and a URL match type, moved through a Parcel in one fixed order.
 */
package com.torveria.duapp.common.evnelor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeDtoBean implements Parcelable {

    public TimeDtoBean() {
    }

    /**
     * 结束时间
     */
    public String endTime;
    /**
     * 起始时间
     */
    public String startTime;
    /**
     * 可展示弹层的页面
     */
    public String showPageUrl;

    /**
     * 路由匹配类型
     */
    public int urlMatchType;

    public static final Parcelable.Creator<TimeDtoBean> CREATOR = new Parcelable.Creator<TimeDtoBean>() {

        @Override
        public TimeDtoBean createFromParcel(Parcel source) {
            return new TimeDtoBean(source);
        }

        @Override
        public TimeDtoBean[] newArray(int size) {
            return new TimeDtoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same read sequence as the Parcel constructor but filling this instance, so both must change
     * together with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        endTime = source.readString();
        startTime = source.readString();
        showPageUrl = source.readString();
        urlMatchType = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Times are written as strings, so no parsing happens here and a malformed or null time
        // passes through unchanged.
        dest.writeString(endTime);
        dest.writeString(startTime);
        dest.writeString(showPageUrl);
        dest.writeInt(urlMatchType);
    }

    public TimeDtoBean(Parcel in) {
        this.endTime = in.readString();
        this.startTime = in.readString();
        this.showPageUrl = in.readString();
        this.urlMatchType = in.readInt();
    }
}
