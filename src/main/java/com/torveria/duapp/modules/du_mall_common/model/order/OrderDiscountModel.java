/*
 * Describes one discount entry by type id, name, code and value. The four fields are parcelled in
 * declaration order: int, string, string, int.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDiscountModel implements Parcelable {

    //优惠类型
    public int typeId;
    //优惠名称
    public String discountName;
    //优惠码
    public String discountCode;
    //优惠价格
    public int discountValue;

    public OrderDiscountModel(){

    }

    /**
     * The two ints surround the two strings. Reading them in any other order would put the name
     * into discountCode or misalign everything after it.
     */
    public OrderDiscountModel(Parcel in) {
        typeId = in.readInt();
        discountName = in.readString();
        discountCode = in.readString();
        discountValue = in.readInt();
    }

    public static final Creator<OrderDiscountModel> CREATOR = new Creator<OrderDiscountModel>() {
        @Override
        public OrderDiscountModel createFromParcel(Parcel in) {
            return new OrderDiscountModel(in);
        }

        @Override
        public OrderDiscountModel[] newArray(int size) {
            return new OrderDiscountModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with the Parcel constructor above, field for field and type for type.
        parcel.writeInt(typeId);
        parcel.writeString(discountName);
        parcel.writeString(discountCode);
        parcel.writeInt(discountValue);
    }
}
