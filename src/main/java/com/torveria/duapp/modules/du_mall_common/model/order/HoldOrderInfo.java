/*
 * Wraps the original order's deposit as one string and parcels it.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class HoldOrderInfo implements Parcelable {

    //原订单定金
    public String originOrderDeposit;



    /**
     * Reads back the single string writeToParcel writes; a null deposit comes back as null.
     */
    public HoldOrderInfo(Parcel in) {
        originOrderDeposit = in.readString();
    }

    /**
     * Leaves originOrderDeposit null for code that sets the public field afterwards.
     */
    public HoldOrderInfo(){

    }

    public static final Creator<HoldOrderInfo> CREATOR = new Creator<HoldOrderInfo>() {
        @Override
        public HoldOrderInfo createFromParcel(Parcel in) {
            return new HoldOrderInfo(in);
        }

        @Override
        public HoldOrderInfo[] newArray(int size) {
            return new HoldOrderInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(originOrderDeposit);
    }
}
