/*
 * Parcelable holder for pop-up configuration: a route URL, a list of TimeDtoBean display windows
 * and two long time values, passed between Android components through a Parcel.
 */
package com.torveria.duapp.common.evnelor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EvneLorConfigModel implements Parcelable {

    public EvneLorConfigModel() {
    }

    /**
     * 跳转链接
     */
    public String routeUrl;
    /**
     * 弹层信息
     */
    public ArrayList<TimeDtoBean> popTimeDtoList;
    /**
     * 当前时间
     */
    public long currentTime;
    /**
     * 当前时间和服务器时间的差值
     */
    public long timeOffset;

    /**
     * Parcel uses CREATOR to rebuild instances; it delegates to the Parcel constructor below.
     */
    public static final Parcelable.Creator<EvneLorConfigModel> CREATOR = new Parcelable.Creator<EvneLorConfigModel>() {

        @Override
        public EvneLorConfigModel createFromParcel(Parcel source) {
            return new EvneLorConfigModel(source);
        }

        @Override
        public EvneLorConfigModel[] newArray(int size) {
            return new EvneLorConfigModel[size];
        }
    };

    /**
     * Refills an existing instance; the read order must stay identical to writeToParcel and the
     * Parcel constructor, or fields receive each other's bytes.
     */
    public void readFromParcel(Parcel source) {
        routeUrl = source.readString();
        popTimeDtoList = source.createTypedArrayList(TimeDtoBean.CREATOR);
        currentTime = source.readLong();
        timeOffset = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(routeUrl);
        // A null list is written as a length of -1 and createTypedArrayList then returns null, so
        // null survives the round trip.
        dest.writeTypedList(popTimeDtoList);
        dest.writeLong(currentTime);
        dest.writeLong(timeOffset);
    }

    public EvneLorConfigModel(Parcel in) {
        this.routeUrl = in.readString();
        this.popTimeDtoList = in.createTypedArrayList(TimeDtoBean.CREATOR);
        this.currentTime = in.readLong();
        this.timeOffset = in.readLong();
    }
}
