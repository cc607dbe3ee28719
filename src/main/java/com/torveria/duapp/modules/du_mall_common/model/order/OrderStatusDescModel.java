/*
 * Holds seller-facing and buyer-facing title and description strings for an order status and makes
 * them Parcelable. The four strings are written and read in the order sellerTitle, buyerTitle,
 * sellerDesc, buyerDesc; both methods must keep that order, and null values survive the round
 * trip.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderStatusDescModel implements Parcelable {
    public String sellerTitle;
    public String buyerTitle;
    public String sellerDesc;
    public String buyerDesc;

    public OrderStatusDescModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sellerTitle);
        dest.writeString(this.buyerTitle);
        dest.writeString(this.sellerDesc);
        dest.writeString(this.buyerDesc);
    }

    public OrderStatusDescModel(Parcel in) {
        this.sellerTitle = in.readString();
        this.buyerTitle = in.readString();
        this.sellerDesc = in.readString();
        this.buyerDesc = in.readString();
    }

    /**
     * OrderModel relies on this field when it reads orderStatusDesc from a parcel with
     * readParcelable.
     */
    public static final Parcelable.Creator<OrderStatusDescModel> CREATOR = new Parcelable.Creator<OrderStatusDescModel>() {
        @Override
        public OrderStatusDescModel createFromParcel(Parcel source) {
            return new OrderStatusDescModel(source);
        }

        @Override
        public OrderStatusDescModel[] newArray(int size) {
            return new OrderStatusDescModel[size];
        }
    };
}
