/*
 * Holds a freight cost as an original amount, a discount value and a display string, and parcels
 * them in that order.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderFreightCostModel implements Parcelable {

    //原始运费
    public int original;
    //优惠金额
    public int value;
    //展示文案
    public String show;

    public OrderFreightCostModel(){

    }

    /**
     * Reads original, value and then show, the order writeToParcel uses. The two ints come first
     * so the string read that follows stays aligned.
     */
    public OrderFreightCostModel(Parcel in) {
        original = in.readInt();
        value = in.readInt();
        show = in.readString();
    }

    public static final Creator<OrderFreightCostModel> CREATOR = new Creator<OrderFreightCostModel>() {
        @Override
        public OrderFreightCostModel createFromParcel(Parcel in) {
            return new OrderFreightCostModel(in);
        }

        @Override
        public OrderFreightCostModel[] newArray(int size) {
            return new OrderFreightCostModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(original);
        parcel.writeInt(value);
        parcel.writeString(show);
    }
}
