/*
 * Holds a short user record of id, name and icon that PersonalLetterTrendModel nests as userInfo,
 * and copies the three strings through a Parcel in that order.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalLetterUserModel implements Parcelable {

    public String userId;
    public String username;
    public String icon;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.icon);
    }

    public PersonalLetterUserModel() {
    }

    /**
     * Reads in the same order as writeToParcel. As a nested Parcelable, it is rebuilt through
     * CREATOR when the enclosing trend model calls readParcelable.
     */
    public PersonalLetterUserModel(Parcel in) {
        this.userId = in.readString();
        this.username = in.readString();
        this.icon = in.readString();
    }

    public static final Parcelable.Creator<PersonalLetterUserModel> CREATOR = new Parcelable.Creator<PersonalLetterUserModel>() {
        @Override
        public PersonalLetterUserModel createFromParcel(Parcel source) {
            return new PersonalLetterUserModel(source);
        }

        @Override
        public PersonalLetterUserModel[] newArray(int size) {
            return new PersonalLetterUserModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
