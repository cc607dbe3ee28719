/*
 * Carries one authentication label string through a Parcel, writing it in writeToParcel and
 * reading it back in the Parcel constructor that the CREATOR calls.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TalentInfoModel implements Parcelable {

    //认证标签
    public String authInfo;


    public TalentInfoModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.authInfo);
    }

    /**
     * A label that was null when written is read back as null, not as an empty string.
     */
    public TalentInfoModel(Parcel in) {
        this.authInfo = in.readString();
    }

    public static final Creator<TalentInfoModel> CREATOR = new Creator<TalentInfoModel>() {
        @Override
        public TalentInfoModel createFromParcel(Parcel source) {
            return new TalentInfoModel(source);
        }

        @Override
        public TalentInfoModel[] newArray(int size) {
            return new TalentInfoModel[size];
        }
    };
}
