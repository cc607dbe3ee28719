/*
 * Groups a seller's discount summary for an order, including its coupon list, and parcels it as
 * one object. discountList is written as a typed list and rebuilt through
 * SellerCouponItemModel.CREATOR, so each item is flattened by that class's own writeToParcel.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SellerDiscountSummaryModel implements Parcelable {
    public String sellerTip;
    public int maxActualAmount;
    public String maxActualAmountShow;
    public String orderNum;
    /**
     * Starts as an empty list for the no-arg constructor; the Parcel constructor replaces it with
     * whatever createTypedArrayList returns.
     */
    public List<SellerCouponItemModel> discountList = new ArrayList<>();

    public SellerDiscountSummaryModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sellerTip);
        dest.writeInt(this.maxActualAmount);
        dest.writeString(this.maxActualAmountShow);
        dest.writeString(this.orderNum);
        // writeTypedList records the list size before the items, or a marker for a null list.
        // createTypedArrayList reads that back in the Parcel constructor and returns null for the
        // marker.
        dest.writeTypedList(this.discountList);
    }

    public SellerDiscountSummaryModel(Parcel in) {
        this.sellerTip = in.readString();
        this.maxActualAmount = in.readInt();
        this.maxActualAmountShow = in.readString();
        this.orderNum = in.readString();
        this.discountList = in.createTypedArrayList(SellerCouponItemModel.CREATOR);
    }

    public static final Parcelable.Creator<SellerDiscountSummaryModel> CREATOR = new Parcelable.Creator<SellerDiscountSummaryModel>() {
        public SellerDiscountSummaryModel createFromParcel(Parcel source) {
            return new SellerDiscountSummaryModel(source);
        }

        public SellerDiscountSummaryModel[] newArray(int size) {
            return new SellerDiscountSummaryModel[size];
        }
    };
}
