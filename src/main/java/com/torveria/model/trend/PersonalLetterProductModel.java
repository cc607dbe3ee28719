/*
 * Holds the product payload of a PersonalLetterModel (type 7), copied through a Parcel as eight
 * strings: product and sku ids, name, cover, price, jump URL and brand data. PersonalLetterModel
 * reads productId for the share id and jumpUrl for the share URL.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalLetterProductModel implements Parcelable {

    public String productId;
    public String skuId;
    public String productName;
    public String cover;
    /**
     * price is kept as a string and parcelled as given, with no numeric parsing.
     */
    public String price;
    public String jumpUrl;
    public String brandName;
    public String brandLogo;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.skuId);
        dest.writeString(this.productName);
        dest.writeString(this.cover);
        dest.writeString(this.price);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.brandName);
        dest.writeString(this.brandLogo);
    }

    public PersonalLetterProductModel() {
    }

    /**
     * Reads the eight strings in the order writeToParcel writes them, which here matches the
     * declaration order. Inserting a field means adding it at the same position in both methods.
     */
    public PersonalLetterProductModel(Parcel in) {
        this.productId = in.readString();
        this.skuId = in.readString();
        this.productName = in.readString();
        this.cover = in.readString();
        this.price = in.readString();
        this.jumpUrl = in.readString();
        this.brandName = in.readString();
        this.brandLogo = in.readString();
    }

    public static final Parcelable.Creator<PersonalLetterProductModel> CREATOR = new Parcelable.Creator<PersonalLetterProductModel>() {
        @Override
        public PersonalLetterProductModel createFromParcel(Parcel source) {
            return new PersonalLetterProductModel(source);
        }

        @Override
        public PersonalLetterProductModel[] newArray(int size) {
            return new PersonalLetterProductModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
