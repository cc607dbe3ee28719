/*
 * Pairs an int amount with a nested UsersModel and moves both across Parcels. The amount comes
 * first, and the user is written with writeParcelable.
 */
package com.torveria.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torveria.duapp.common.bean.UsersModel;

public class NoticeRemindModel implements Parcelable {
    public int amount;
    public UsersModel userInfo;

    public NoticeRemindModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        // writeParcelable records the object's class as well as its data, and a null userInfo is
        // written as null.
        dest.writeParcelable(this.userInfo, flags);
    }

    public NoticeRemindModel(Parcel in) {
        this.amount = in.readInt();
        // Uses UsersModel's class loader so Parcel can find its CREATOR; a null written above
        // reads back as null.
        this.userInfo = in.readParcelable(UsersModel.class.getClassLoader());
    }

    public static final Creator<NoticeRemindModel> CREATOR = new Creator<NoticeRemindModel>() {
        @Override
        public NoticeRemindModel createFromParcel(Parcel source) {
            return new NoticeRemindModel(source);
        }

        @Override
        public NoticeRemindModel[] newArray(int size) {
            return new NoticeRemindModel[size];
        }
    };
}
