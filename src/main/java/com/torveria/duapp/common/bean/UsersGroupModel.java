/*
 * Describes a user group by name, logo, sort position and small icon, and moves it through a
 * Parcel as string, string, int, string in that order.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UsersGroupModel implements Parcelable {
    public String name;
    public String logo;
    public int orderBy;
    public String nIcon;//小图标

    public UsersGroupModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeInt(this.orderBy);
        dest.writeString(this.nIcon);
    }

    /**
     * The int orderBy sits between two string reads, and reading it at another position would
     * misalign every later field, because a Parcel carries no field names.
     */
    public UsersGroupModel(Parcel in) {
        this.name = in.readString();
        this.logo = in.readString();
        this.orderBy = in.readInt();
        this.nIcon = in.readString();
    }

    public static final Creator<UsersGroupModel> CREATOR = new Creator<UsersGroupModel>() {
        @Override
        public UsersGroupModel createFromParcel(Parcel source) {
            return new UsersGroupModel(source);
        }

        @Override
        public UsersGroupModel[] newArray(int size) {
            return new UsersGroupModel[size];
        }
    };
}
