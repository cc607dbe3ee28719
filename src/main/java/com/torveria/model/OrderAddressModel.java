/*
 * Holds one order address: type and id, recipient name and phone, and old and new address text. It
 * also keeps province, city, district and street names with their codes, the detail line, a modify
 * flag and notice, an encrypted phone, a modify-status text, country fields, zip code and email.
 * writeToParcel and the Parcel constructor list these 24 fields in one order. The blank lines
 * split them into the same groups on both sides, so the two can be checked side by side.
 */
package com.torveria.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderAddressModel implements Parcelable {
    public int typeId;
    public long userAddressId;
    public String name;
    public String mobile;
    public String address;
    public String newAddress;
    public String province;
    public String provinceCode;
    public String city;
    public String cityCode;
    public String district;
    public String districtCode;
    public String street;
    public String streetCode;
    public String detail;
    public int modifyAuth;
    public String modifyNotice;
    public String encryptMobile; //加密手机号
    public String modifyStatusDesc;
    public String countryTelCode;
    public String countryCode;
    public String countryName;
    public String zipCode;
    public String email;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Starts with an int and a long, then the strings; modifyAuth is the one other int,
        // written between detail and modifyNotice.
        dest.writeInt(this.typeId);
        dest.writeLong(this.userAddressId);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.address);
        dest.writeString(this.newAddress);

        dest.writeString(this.province);
        dest.writeString(this.provinceCode);
        dest.writeString(this.city);
        dest.writeString(this.cityCode);

        dest.writeString(this.district);
        dest.writeString(this.districtCode);
        dest.writeString(this.street);
        dest.writeString(this.streetCode);

        dest.writeString(this.detail);
        dest.writeInt(this.modifyAuth);
        dest.writeString(this.modifyNotice);
        // Written beside the plain mobile string, so both phone forms travel together.
        dest.writeString(this.encryptMobile);

        dest.writeString(this.modifyStatusDesc);
        dest.writeString(this.countryTelCode);
        dest.writeString(this.countryCode);
        dest.writeString(this.countryName);

        dest.writeString(this.zipCode);
        dest.writeString(this.email);
    }

    public OrderAddressModel() {
    }

    public OrderAddressModel(Parcel in) {
        // Reads the fields in the same order and the same groups as writeToParcel; an added field
        // must go in the same place on both sides, or every later value shifts.
        this.typeId = in.readInt();
        this.userAddressId = in.readLong();
        this.name = in.readString();
        this.mobile = in.readString();
        this.address = in.readString();
        this.newAddress = in.readString();

        this.province = in.readString();
        this.provinceCode = in.readString();
        this.city = in.readString();
        this.cityCode = in.readString();

        this.district = in.readString();
        this.districtCode = in.readString();
        this.street = in.readString();
        this.streetCode = in.readString();

        this.detail = in.readString();
        // This int read sits between two strings and has to line up with the write side's
        // modifyAuth position.
        this.modifyAuth = in.readInt();
        this.modifyNotice = in.readString();
        this.encryptMobile = in.readString();

        this.modifyStatusDesc = in.readString();
        this.countryTelCode = in.readString();
        this.countryCode = in.readString();
        this.countryName = in.readString();

        this.zipCode = in.readString();
        this.email = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an empty array of the
     * size asked for.
     */
    public static final Creator<OrderAddressModel> CREATOR = new Creator<OrderAddressModel>() {
        @Override
        public OrderAddressModel createFromParcel(Parcel source) {
            return new OrderAddressModel(source);
        }

        @Override
        public OrderAddressModel[] newArray(int size) {
            return new OrderAddressModel[size];
        }
    };
}
