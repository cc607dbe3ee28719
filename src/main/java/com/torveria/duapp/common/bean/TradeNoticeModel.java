/*
 * Holds three trade counts, for buyer unconfirmed, seller return and seller deliver, and passes
 * them through a Parcel as three ints in a fixed order.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TradeNoticeModel implements Parcelable {
    public int buyerNum;//买家未确认数量
    public int sellerReturnNum;
    public int sellerDeliverNum;

    public TradeNoticeModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.buyerNum);
        dest.writeInt(this.sellerReturnNum);
        dest.writeInt(this.sellerDeliverNum);
    }

    /**
     * Reads buyerNum, sellerReturnNum and sellerDeliverNum in the order they were written. Any
     * count not set before writing travels as 0, the Java default for an int.
     */
    public TradeNoticeModel(Parcel in) {
        this.buyerNum = in.readInt();
        this.sellerReturnNum = in.readInt();
        this.sellerDeliverNum = in.readInt();
    }

    public static final Creator<TradeNoticeModel> CREATOR = new Creator<TradeNoticeModel>() {
        @Override
        public TradeNoticeModel createFromParcel(Parcel source) {
            return new TradeNoticeModel(source);
        }

        @Override
        public TradeNoticeModel[] newArray(int size) {
            return new TradeNoticeModel[size];
        }
    };


}
