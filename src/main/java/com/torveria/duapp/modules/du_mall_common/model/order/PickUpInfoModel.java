/*
 * Holds pick-up and shipping details for an order: company, sender identity and address, freight
 * and item count, two tracking-style numbers, a show flag, fee and discount figures, and a pick-up
 * code. All state is private and reached through getters and setters, which store and return
 * values unchanged, except that getEaNo and getExpressNo turn null into an empty string.
 * writeToParcel and the Parcel constructor must process the nineteen fields in one shared sequence
 * that follows declaration order, even though writeToParcel sits above most of the declarations.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PickUpInfoModel implements Parcelable {
    private String company;
    private String timeTips;
    private String senderName;
    private String senderPhone;

    /**
     * Writes every field, including those declared further down, in the same sequence the Parcel
     * constructor reads them. discountRatio is the only float and must stay paired with readFloat.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.company);
        dest.writeString(this.timeTips);
        dest.writeString(this.senderName);
        dest.writeString(this.senderPhone);
        dest.writeString(this.senderProvince);
        dest.writeString(this.senderCity);
        dest.writeString(this.senderDistrict);
        dest.writeString(this.senderStreet);
        dest.writeString(this.senderAddress);
        dest.writeInt(this.freight);
        dest.writeInt(this.productItemCount);
        dest.writeString(this.eaNo);
        dest.writeString(this.expressNo);
        dest.writeInt(this.companyId);
        dest.writeInt(this.showFlag);
        dest.writeInt(this.payFee);
        dest.writeFloat(this.discountRatio);
        dest.writeInt(this.discountAmount);
        dest.writeString(this.pickUpCode);
    }

    private String senderProvince;
    private String senderCity;
    private String senderDistrict;
    private String senderStreet;
    private String senderAddress;
    private int freight;
    private int productItemCount;
    private String eaNo;

    private String expressNo;

    /**
     * Returns the same instance as the public CREATOR field.
     */
    public static Creator<PickUpInfoModel> getCREATOR() {
        return CREATOR;
    }

    private int companyId;
    private int showFlag;

    // 保价费用
    private int payFee;
    // 折扣率
    private float discountRatio;
    // 折扣金额
    private int discountAmount;

    // 取件码
    private String pickUpCode;

    public PickUpInfoModel() {
    }

    /**
     * Like the other string getters apart from getEaNo and getExpressNo, this returns the stored
     * value as it is, so it is null until set or when a null was parcelled.
     */
    @Nullable
    public String getCompany() {
        return company;
    }

    @Nullable
    public String getTimeTips() {
        return timeTips;
    }

    @Nullable
    public String getSenderName() {
        return senderName;
    }

    @Nullable
    public String getSenderPhone() {
        return senderPhone;
    }

    @Nullable
    public String getSenderProvince() {
        return senderProvince;
    }

    @Nullable
    public String getSenderCity() {
        return senderCity;
    }

    @Nullable
    public String getSenderDistrict() {
        return senderDistrict;
    }

    @Nullable
    public String getSenderStreet() {
        return senderStreet;
    }

    @Nullable
    public String getSenderAddress() {
        return senderAddress;
    }

    /**
     * Numeric getters return 0 for a model built with the no-arg constructor whose fields were
     * never set.
     */
    public int getFreight() {
        return freight;
    }

    public int getProductItemCount() {
        return productItemCount;
    }

    /**
     * Substitutes an empty string for null so callers can use the value without a null check; a
     * setter call with null, or a parcel that carried null, is reported as an empty string.
     */
    @NonNull
    public String getEaNo() {
        return eaNo == null ? "" : eaNo;
    }

    @NonNull
    public String getExpressNo() {
        return expressNo == null ? "" : expressNo;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public int getPayFee() {
        return payFee;
    }

    /**
     * discountRatio is written with writeFloat and read with readFloat, so it keeps its exact
     * float value across the trip.
     */
    public float getDiscountRatio() {
        return discountRatio;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    @Nullable
    public String getPickUpCode() {
        return pickUpCode;
    }

    /**
     * Reads the nineteen fields in the order writeToParcel writes them. Inserting a field in one
     * method without the other misaligns every later read, for example pushing a string into
     * freight's int slot.
     */
    public PickUpInfoModel(Parcel in) {
        this.company = in.readString();
        this.timeTips = in.readString();
        this.senderName = in.readString();
        this.senderPhone = in.readString();
        this.senderProvince = in.readString();
        this.senderCity = in.readString();
        this.senderDistrict = in.readString();
        this.senderStreet = in.readString();
        this.senderAddress = in.readString();
        this.freight = in.readInt();
        this.productItemCount = in.readInt();
        this.eaNo = in.readString();
        this.expressNo = in.readString();
        this.companyId = in.readInt();
        this.showFlag = in.readInt();
        this.payFee = in.readInt();
        this.discountRatio = in.readFloat();
        this.discountAmount = in.readInt();
        this.pickUpCode = in.readString();
    }

    /**
     * Android finds this public static field by name when unparcelling; getCREATOR exposes the
     * same object.
     */
    public static final Creator<PickUpInfoModel> CREATOR = new Creator<PickUpInfoModel>() {
        @Override
        public PickUpInfoModel createFromParcel(Parcel source) {
            return new PickUpInfoModel(source);
        }

        @Override
        public PickUpInfoModel[] newArray(int size) {
            return new PickUpInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Setters assign without validation. Null strings are accepted, and only eaNo and expressNo
     * are masked later by their getters.
     */
    public void setCompany(String company) {
        this.company = company;
    }


    public void setTimeTips(String timeTips) {
        this.timeTips = timeTips;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public void setSenderProvince(String senderProvince) {
        this.senderProvince = senderProvince;
    }

    public void setSenderCity(String senderCity) {
        this.senderCity = senderCity;
    }

    public void setSenderDistrict(String senderDistrict) {
        this.senderDistrict = senderDistrict;
    }

    public void setSenderStreet(String senderStreet) {
        this.senderStreet = senderStreet;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public void setProductItemCount(int productItemCount) {
        this.productItemCount = productItemCount;
    }

    public void setEaNo(String eaNo) {
        this.eaNo = eaNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public void setPayFee(int payFee) {
        this.payFee = payFee;
    }

    public void setDiscountRatio(float discountRatio) {
        this.discountRatio = discountRatio;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }
}
