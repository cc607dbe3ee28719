/*
 * Holds a user's certification details and passes them through Android Parcels. The write order is
 * certName, certNo, isIdcard, address, usersCertificationLogId and then showManualEnter, which
 * differs from the order the fields are declared in. The Parcel constructor reads the values back
 * in exactly that write order.
 */
package com.torveria.duapp.modules.du_mall_common.model.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCertifyInfoModel implements Parcelable {
    public int isIdcard;
    public String certName;
    public String certNo;
    public String address;
    public int usersCertificationLogId;
    //是否展示手工录入按钮 0-不展示 1-展示
    public int showManualEnter;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence must match the reads in the Parcel constructor one for one. Moving a
        // single line would make later values read the wrong type or the wrong field.
        dest.writeString(this.certName);
        dest.writeString(this.certNo);
        dest.writeInt(this.isIdcard);
        dest.writeString(this.address);
        dest.writeInt(this.usersCertificationLogId);
        dest.writeInt(this.showManualEnter);

    }

    public UserCertifyInfoModel() {
    }

    public UserCertifyInfoModel(Parcel in) {
        // The reads follow writeToParcel's order, not the order of the field declarations.
        this.certName = in.readString();
        this.certNo = in.readString();
        this.isIdcard = in.readInt();
        this.address = in.readString();
        this.usersCertificationLogId = in.readInt();
        this.showManualEnter = in.readInt();
    }

    public static final Creator<UserCertifyInfoModel> CREATOR = new Creator<UserCertifyInfoModel>() {
        @Override
        public UserCertifyInfoModel createFromParcel(Parcel source) {
            return new UserCertifyInfoModel(source);
        }

        @Override
        public UserCertifyInfoModel[] newArray(int size) {
            return new UserCertifyInfoModel[size];
        }
    };
}
