/*
 * Holds the user-homepage payload of a PersonalLetterModel (type 5): id, name, icons, counters,
 * signature and sex, copied through a Parcel. Its userId and jumpUrl are the values that the share
 * helpers there return.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalLetterPersonalModel implements Parcelable {

    public String userId;
    public String username;
    public String icon;
    public String jumpUrl;
    /**
     * Like fansNum, it is kept as a string rather than a number, so it is parcelled with
     * writeString.
     */
    public String beLikedNum;
    public String fansNum;
    public String signature;
    public int sex;
    public String  vIcon;
    public String nIcon;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.icon);
        // The write order differs from the declaration: beLikedNum and fansNum come before
        // jumpUrl, and sex is last. The Parcel constructor follows this order, so both methods
        // must change together.
        dest.writeString(this.beLikedNum);
        dest.writeString(this.fansNum);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.signature);
        dest.writeString(this.vIcon);
        dest.writeString(this.nIcon);
        dest.writeInt(this.sex);
    }

    public PersonalLetterPersonalModel() {
    }

    public PersonalLetterPersonalModel(Parcel in) {
        this.userId = in.readString();
        this.username = in.readString();
        this.icon = in.readString();
        this.beLikedNum = in.readString();
        this.fansNum = in.readString();
        this.jumpUrl = in.readString();
        this.signature = in.readString();
        this.vIcon = in.readString();
        this.nIcon = in.readString();
        // sex is the only int, read last to match its final position in writeToParcel.
        this.sex = in.readInt();
    }

    public static final Parcelable.Creator<PersonalLetterPersonalModel> CREATOR = new Parcelable.Creator<PersonalLetterPersonalModel>() {
        @Override
        public PersonalLetterPersonalModel createFromParcel(Parcel source) {
            return new PersonalLetterPersonalModel(source);
        }

        @Override
        public PersonalLetterPersonalModel[] newArray(int size) {
            return new PersonalLetterPersonalModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
