/*
 * Parcelable description of one pop-up: its ID, names, time range, type, flags and route, plus an
 * image section and a web section that are themselves Parcelables. writeToParcel and the Parcel
 * constructor move all thirteen fields in one fixed order, and CREATOR uses that constructor to
 * rebuild instances on the receiving side.
 */
package com.torveria.duapp.common.evnelor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EvneLorDetailModel implements Parcelable {

    public EvneLorDetailModel() {
    }

    public static final Parcelable.Creator<EvneLorDetailModel> CREATOR = new Parcelable.Creator<EvneLorDetailModel>() {

        @Override
        public EvneLorDetailModel createFromParcel(Parcel source) {
            EvneLorDetailModel object = new EvneLorDetailModel(source);
            return object;
        }

        @Override
        public EvneLorDetailModel[] newArray(int size) {
            return new EvneLorDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field must be added at the same
     * position in both methods.
     */
    public EvneLorDetailModel(Parcel in) {
        this.endTime = in.readLong();
        this.id = in.readLong();
        this.pageName = in.readString();
        this.platform = in.readInt();
        // The nested bean's own class loader is passed so readParcelable can locate its CREATOR; a
        // null written by writeParcelable comes back as null.
        this.popImageViewDto = in.readParcelable(PopImageviewBean.class.getClassLoader());
        this.popWebViewDto = in.readParcelable(PopWebViewBean.class.getClassLoader());
        this.popName = in.readString();
        this.popType = in.readInt();
        this.routeUrl = in.readString();
        this.startTime = in.readLong();
        this.popUpNumber = in.readInt();
        this.backgroundFlag = in.readInt();
        this.limitPopUpNumberFlag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(endTime);
        dest.writeLong(id);
        dest.writeString(pageName);
        dest.writeInt(platform);
        // Each nested bean is written as its class name followed by its own fields, with flags
        // passed on unchanged.
        dest.writeParcelable(popImageViewDto, flags);
        dest.writeParcelable(popWebViewDto, flags);
        dest.writeString(popName);
        dest.writeInt(popType);
        dest.writeString(routeUrl);
        dest.writeLong(startTime);
        dest.writeInt(popUpNumber);
        dest.writeInt(backgroundFlag);
        dest.writeInt(limitPopUpNumberFlag);
    }

    /**
     * 结束时间
     */
    public long endTime;
    /**
     * 弹层id
     */
    public long id;
    /**
     * 页面名称
     */
    public String pageName;
    /**
     * 平台
     */
    public int platform;
    /**
     * 弹层图片详情
     */
    public PopImageviewBean popImageViewDto;
    /**
     * 弹层网页详情
     */
    public PopWebViewBean popWebViewDto;
    /**
     * 弹层名称
     */
    public String popName;
    /**
     * 弹层类型
     */
    public int popType;
    /**
     * 跳转链接
     */
    public String routeUrl;
    /**
     * 开始时间
     */
    public long startTime;
    /**
     * 弹层次数
     */
    public int popUpNumber;
    /**
     * 背景色是否处理
     */
    public int backgroundFlag;

    /**
     * 是否限制弹出次数
     */
    public int limitPopUpNumberFlag;

}
