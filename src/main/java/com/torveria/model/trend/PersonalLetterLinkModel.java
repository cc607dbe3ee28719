/*
 * Holds a title, cover and jump URL, the payload that PersonalLetterModel keeps in innerSite for
 * type 6, and copies them through a Parcel in that order.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalLetterLinkModel implements Parcelable {

    public String title;
    public String cover;
    public String jumpUrl;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.cover);
        // jumpUrl is the only field PersonalLetterModel reads from this class, in
        // getShareMessageUrl for type 6.
        dest.writeString(this.jumpUrl);
    }

    public PersonalLetterLinkModel() {
    }

    public PersonalLetterLinkModel(Parcel in) {
        this.title = in.readString();
        this.cover = in.readString();
        this.jumpUrl = in.readString();
    }

    public static final Parcelable.Creator<PersonalLetterLinkModel> CREATOR = new Parcelable.Creator<PersonalLetterLinkModel>() {
        @Override
        public PersonalLetterLinkModel createFromParcel(Parcel source) {
            return new PersonalLetterLinkModel(source);
        }

        @Override
        public PersonalLetterLinkModel[] newArray(int size) {
            return new PersonalLetterLinkModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
