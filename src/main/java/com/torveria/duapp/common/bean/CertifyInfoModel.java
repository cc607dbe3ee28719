/*
 * Holds a certification flag with its text and link, and parcels them in a fixed order: isCertify
 * first, then certifyText, then certifyUrl.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CertifyInfoModel implements Parcelable {
    public static final Parcelable.Creator<CertifyInfoModel> CREATOR = new Parcelable.Creator<CertifyInfoModel>() {

        @Override // android.os.Parcelable.Creator
        public CertifyInfoModel createFromParcel(Parcel parcel) {
            return new CertifyInfoModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CertifyInfoModel[] newArray(int size) {
            return new CertifyInfoModel[size];
        }
    };
    public String certifyText;
    public String certifyUrl;
    /**
     * Written with writeInt, so any int value round-trips unchanged.
     */
    public int isCertify;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.isCertify);
        parcel.writeString(this.certifyText);
        parcel.writeString(this.certifyUrl);
    }

    public CertifyInfoModel() {
    }

    /**
     * Reads must follow the write order exactly; because both are strings, swapping the two string
     * reads would silently exchange the text and the url.
     */
    public CertifyInfoModel(Parcel parcel) {
        this.isCertify = parcel.readInt();
        this.certifyText = parcel.readString();
        this.certifyUrl = parcel.readString();
    }
}
