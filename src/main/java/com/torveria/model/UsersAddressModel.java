package com.torveria.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the user's saved addresses, as the address APIs return it and as pages hand it on in
 * intents.
 */
public class UsersAddressModel implements Parcelable {
    public long userAddressId;
    public String name;
    public String mobile;
    public String encryptMobile;
    public String maskMobile;
    public String realMobile;
    public String shieldPhone;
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
    public String countryTelCode;
    public String countryCode;
    public String countryName;
    public String zipCode;
    public String email;
    public String tag;
    public String bottomText;
    public String billNo;
    public int isDefault;
    public int isDeWuAddress;
    public int errorTag;
    public Boolean hideProvince;
    public Boolean hideCity;
    public Boolean hideDistrict;
    public SupriseGiftModel hideLogistics;
    public List<UserAddressPreferenceInfoModel> receivingPreferences;
    /** The server's status text of the address for the current scene (shown under it), if any. */
    public String desc;
    /** False when the server marks the address as one the current order can't be delivered to. */
    public boolean canSelect = true;
    /** The list's eye toggle: the phone number shown in plain text (decrypted) instead of masked. */
    public boolean showPlainTextMobile;
    /** The server's text of the row's use-button (null: the default text). */
    public String button;
    /** The server's reason why the row can't be chosen (shown when it is tapped). */
    public String canNotSelectReason;
    /** Set on the picked address: the key of the list page, so the order page knows what to refresh. */
    public String orderConfirmRefreshScene;
    /** The row's tags (text and style). */
    public List<AddressTagModel> tags;
    /** The top labels; the first is shown above the row. */
    public List<AddressTagModel> topTags;
    /** The row's check box. */
    public boolean selected;
    /** What a tap on the row does. */
    public AddressActionModel action;

    public UsersAddressModel() {
    }

    /** The detail address: the new-format one when set, else the old one. */
    public String getCompatAddress() {
        return TextUtils.isEmpty(newAddress) ? address : newAddress;
    }

    protected UsersAddressModel(Parcel in) {
        // Reads mirror writeToParcel field for field.
        userAddressId = in.readLong();
        name = in.readString();
        mobile = in.readString();
        encryptMobile = in.readString();
        maskMobile = in.readString();
        realMobile = in.readString();
        shieldPhone = in.readString();
        address = in.readString();
        newAddress = in.readString();
        province = in.readString();
        provinceCode = in.readString();
        city = in.readString();
        cityCode = in.readString();
        district = in.readString();
        districtCode = in.readString();
        street = in.readString();
        streetCode = in.readString();
        countryTelCode = in.readString();
        countryCode = in.readString();
        countryName = in.readString();
        zipCode = in.readString();
        email = in.readString();
        tag = in.readString();
        bottomText = in.readString();
        billNo = in.readString();
        isDefault = in.readInt();
        isDeWuAddress = in.readInt();
        errorTag = in.readInt();
        hideProvince = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hideCity = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hideDistrict = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hideLogistics = in.readParcelable(SupriseGiftModel.class.getClassLoader());
        desc = in.readString();
        canSelect = in.readInt() == 1;
        showPlainTextMobile = in.readInt() == 1;
        button = in.readString();
        canNotSelectReason = in.readString();
        orderConfirmRefreshScene = in.readString();
        tags = in.createTypedArrayList(AddressTagModel.CREATOR);
        topTags = in.createTypedArrayList(AddressTagModel.CREATOR);
        selected = in.readInt() == 1;
        action = in.readParcelable(AddressActionModel.class.getClassLoader());
        if (in.readInt() == 1) {
            receivingPreferences = new ArrayList<>();
            in.readList(receivingPreferences, UserAddressPreferenceInfoModel.class.getClassLoader());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userAddressId);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(encryptMobile);
        dest.writeString(maskMobile);
        dest.writeString(realMobile);
        dest.writeString(shieldPhone);
        dest.writeString(address);
        dest.writeString(newAddress);
        dest.writeString(province);
        dest.writeString(provinceCode);
        dest.writeString(city);
        dest.writeString(cityCode);
        dest.writeString(district);
        dest.writeString(districtCode);
        dest.writeString(street);
        dest.writeString(streetCode);
        dest.writeString(countryTelCode);
        dest.writeString(countryCode);
        dest.writeString(countryName);
        dest.writeString(zipCode);
        dest.writeString(email);
        dest.writeString(tag);
        dest.writeString(bottomText);
        dest.writeString(billNo);
        dest.writeInt(isDefault);
        dest.writeInt(isDeWuAddress);
        dest.writeInt(errorTag);
        dest.writeValue(hideProvince);
        dest.writeValue(hideCity);
        dest.writeValue(hideDistrict);
        dest.writeParcelable(hideLogistics, flags);
        dest.writeString(desc);
        dest.writeInt(canSelect ? 1 : 0);
        dest.writeInt(showPlainTextMobile ? 1 : 0);
        dest.writeString(button);
        dest.writeString(canNotSelectReason);
        dest.writeString(orderConfirmRefreshScene);
        dest.writeTypedList(tags);
        dest.writeTypedList(topTags);
        dest.writeInt(selected ? 1 : 0);
        dest.writeParcelable(action, flags);
        dest.writeInt(receivingPreferences == null ? 0 : 1);
        if (receivingPreferences != null) {
            dest.writeList(receivingPreferences);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UsersAddressModel> CREATOR = new Creator<UsersAddressModel>() {
        @Override
        public UsersAddressModel createFromParcel(Parcel source) {
            return new UsersAddressModel(source);
        }

        @Override
        public UsersAddressModel[] newArray(int size) {
            return new UsersAddressModel[size];
        }
    };
}
