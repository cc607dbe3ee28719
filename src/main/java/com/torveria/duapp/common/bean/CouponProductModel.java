/*
 * Describes a product shown with a coupon: ids, prices, title, image, link and tags. The numbers
 * are boxed so each can be absent, and all nine fields are parcelled in declaration order.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CouponProductModel implements Parcelable {
    public static final Parcelable.Creator<CouponProductModel> CREATOR = new Parcelable.Creator<CouponProductModel>() {

        @Override // android.os.Parcelable.Creator
        public CouponProductModel createFromParcel(Parcel parcel) {
            return new CouponProductModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CouponProductModel[] newArray(int size) {
            return new CouponProductModel[size];
        }
    };
    public Long priceAfterCoupon;
    public Long productId;
    public String productImage;
    public Long productPrice;
    public String productTitle;
    public Long reducePrice;
    public Long showDiscountPrice;
    public String routerUrl;
    public List<String> tags;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Numbers use writeValue, which records a type tag before the value and so can also carry
        // null; strings use writeString.
        parcel.writeValue(this.priceAfterCoupon);
        parcel.writeValue(this.productId);
        parcel.writeString(this.productImage);
        parcel.writeValue(this.productPrice);
        parcel.writeString(this.productTitle);
        parcel.writeValue(this.reducePrice);
        parcel.writeValue(this.showDiscountPrice);
        parcel.writeString(this.routerUrl);
        // The tag list goes out through writeStringList and comes back through
        // createStringArrayList, which builds a new ArrayList of strings.
        parcel.writeStringList(this.tags);
    }

    public CouponProductModel() {
    }

    public CouponProductModel(Parcel parcel) {
        // Every boxed field is a Long, so one class loader serves all five readValue calls. The
        // reads follow the write order exactly, so a new field must go at the same position in
        // both methods.
        Class cls = Long.class;
        this.priceAfterCoupon = (Long) parcel.readValue(cls.getClassLoader());
        this.productId = (Long) parcel.readValue(cls.getClassLoader());
        this.productImage = parcel.readString();
        this.productPrice = (Long) parcel.readValue(cls.getClassLoader());
        this.productTitle = parcel.readString();
        this.reducePrice = (Long) parcel.readValue(cls.getClassLoader());
        this.showDiscountPrice = (Long) parcel.readValue(cls.getClassLoader());
        this.routerUrl = parcel.readString();
        this.tags = parcel.createStringArrayList();
    }
}
