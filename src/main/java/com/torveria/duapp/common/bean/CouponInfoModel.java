/*
 * Describes a coupon with an amount, a threshold, an end time, a product list and a type code. It
 * maps the type to a display label and parcels all five fields.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CouponInfoModel implements Parcelable {
    public static final Parcelable.Creator<CouponInfoModel> CREATOR = new Parcelable.Creator<CouponInfoModel>() {

        @Override // android.os.Parcelable.Creator
        public CouponInfoModel createFromParcel(Parcel parcel) {
            return new CouponInfoModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CouponInfoModel[] newArray(int size) {
            return new CouponInfoModel[size];
        }
    };
    public Integer amount;
    public Long couponEndTime;
    public List<CouponProductModel> products;
    public Integer threshold;
    /**
     * Defaults to 0, so a new instance maps to the first label, but the boxed field can still be
     * set to null.
     */
    public Integer type = 0;

    /**
     * Returns one fixed label for each of type 0, 1, 2 and 3, and an empty string for any other
     * value, such as 4. A null type makes intValue throw NullPointerException.
     */
    public String getTypeString() {
        int intValue = this.type.intValue();
        if (intValue == 0) {
            return "原版";
        }
        if (intValue == 1) {
            return "收藏";
        }
        if (intValue == 2) {
            return "浏览";
        }
        if (intValue != 3) {
            return "";
        }
        return "销量";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The boxed fields go through writeValue, which can also carry null; products use
        // writeTypedList, so each element is written by its own writeToParcel.
        parcel.writeValue(this.amount);
        parcel.writeValue(this.threshold);
        parcel.writeValue(this.couponEndTime);
        parcel.writeTypedList(this.products);
        parcel.writeValue(this.type);
    }

    public CouponInfoModel() {
    }

    public CouponInfoModel(Parcel parcel) {
        // The read order mirrors the write order: amount, threshold, couponEndTime, products,
        // type.
        Class cls = Integer.class;
        this.amount = (Integer) parcel.readValue(cls.getClassLoader());
        this.threshold = (Integer) parcel.readValue(cls.getClassLoader());
        this.couponEndTime = (Long) parcel.readValue(Long.class.getClassLoader());
        this.products = parcel.createTypedArrayList(CouponProductModel.CREATOR);
        this.type = (Integer) parcel.readValue(cls.getClassLoader());
    }
}
