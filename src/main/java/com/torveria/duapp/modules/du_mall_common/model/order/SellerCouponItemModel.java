/*
 * Holds one seller coupon row for an order and carries it between Android components as a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same sequence, which puts
 * selected last even though it is declared first. CREATOR gives the framework, and typed lists
 * holding these items, a way to rebuild each one.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class SellerCouponItemModel implements Parcelable {

    public boolean selected;
    public long couponId;
    public int amount;
    public String title;
    public int actualAmount;
    public String amountShow;
    public String actualAmountShow;
    public String validTitle;
    public boolean isUsed;
    public String subTitle;
    public String validStartTime;
    public String validEndTime;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Each boolean travels as a
     * byte, and any non-zero byte reads back as true.
     */
    public SellerCouponItemModel(Parcel in) {
        couponId = in.readLong();
        amount = in.readInt();
        title = in.readString();
        actualAmount = in.readInt();
        amountShow = in.readString();
        actualAmountShow = in.readString();
        validTitle = in.readString();
        isUsed = in.readByte() != 0;
        subTitle = in.readString();
        validStartTime = in.readString();
        validEndTime = in.readString();
        selected = in.readByte() != 0;
    }

    public SellerCouponItemModel() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(couponId);
        dest.writeInt(amount);
        dest.writeString(title);
        dest.writeInt(actualAmount);
        dest.writeString(amountShow);
        dest.writeString(actualAmountShow);
        dest.writeString(validTitle);
        dest.writeByte((byte) (isUsed ? 1 : 0));
        dest.writeString(subTitle);
        dest.writeString(validStartTime);
        dest.writeString(validEndTime);
        // selected is written last to match the final read in the Parcel constructor; moving it on
        // one side only would shift the fields around it.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SellerCouponItemModel> CREATOR = new Creator<SellerCouponItemModel>() {
        @Override
        public SellerCouponItemModel createFromParcel(Parcel in) {
            return new SellerCouponItemModel(in);
        }

        @Override
        public SellerCouponItemModel[] newArray(int size) {
            return new SellerCouponItemModel[size];
        }
    };
}
