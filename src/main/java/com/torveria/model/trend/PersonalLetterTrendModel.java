/*
 * Holds the trend payload of a PersonalLetterModel (type 4): content id, type, format, title,
 * cover, jump URL and a nested PersonalLetterUserModel, copied through a Parcel.
 * PersonalLetterModel reads contentId for the share id and jumpUrl for the share URL.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalLetterTrendModel implements Parcelable {

    public String contentId;
    public String contentType;
    public String contentFormat;
    public String title;
    public String cover;
    public String jumpUrl;
    public PersonalLetterUserModel userInfo;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentId);
        dest.writeString(this.contentType);
        dest.writeString(this.contentFormat);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        // userInfo sits between cover and jumpUrl in the stream, not last as declared, and the
        // constructor reads it at the same spot. A null userInfo is written as a null marker and
        // read back as null.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.jumpUrl);
    }

    public PersonalLetterTrendModel() {
    }

    public PersonalLetterTrendModel(Parcel in) {
        this.contentId = in.readString();
        this.contentType = in.readString();
        this.contentFormat = in.readString();
        this.title = in.readString();
        this.cover = in.readString();
        this.userInfo = in.readParcelable(PersonalLetterUserModel.class.getClassLoader());
        this.jumpUrl = in.readString();
    }

    public static final Parcelable.Creator<PersonalLetterTrendModel> CREATOR = new Parcelable.Creator<PersonalLetterTrendModel>() {
        @Override
        public PersonalLetterTrendModel createFromParcel(Parcel source) {
            return new PersonalLetterTrendModel(source);
        }

        @Override
        public PersonalLetterTrendModel[] newArray(int size) {
            return new PersonalLetterTrendModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
