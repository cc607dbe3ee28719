/*
 * Holds whether a hold order can be bought again plus two compensation texts, and parcels them.
 * The boolean is stored as a single byte.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可重购数据
 */
public class HoldOrderCanReBuyInfo implements Parcelable {

    //订单是否可以重购   true:支持  false：不支持
    public boolean holdOrderCanReBuy;
    //补贴金额
    public String holdOrderCompensateMoney;
    //补贴优惠券
    public String holdOrderCompensateCoupon;

    public HoldOrderCanReBuyInfo(){

    }

    public HoldOrderCanReBuyInfo(Parcel in) {
        // Any non-zero byte counts as true, while writeToParcel only ever writes 1 or 0.
        holdOrderCanReBuy = in.readByte() != 0;
        holdOrderCompensateMoney = in.readString();
        holdOrderCompensateCoupon = in.readString();
    }

    public static final Creator<HoldOrderCanReBuyInfo> CREATOR = new Creator<HoldOrderCanReBuyInfo>() {
        @Override
        public HoldOrderCanReBuyInfo createFromParcel(Parcel in) {
            return new HoldOrderCanReBuyInfo(in);
        }

        @Override
        public HoldOrderCanReBuyInfo[] newArray(int size) {
            return new HoldOrderCanReBuyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flag goes out as byte 1 for true and 0 for false, matching the readByte() != 0 test
        // in the Parcel constructor.
        parcel.writeByte((byte) (holdOrderCanReBuy ? 1 : 0));
        parcel.writeString(holdOrderCompensateMoney);
        parcel.writeString(holdOrderCompensateCoupon);
    }
}
