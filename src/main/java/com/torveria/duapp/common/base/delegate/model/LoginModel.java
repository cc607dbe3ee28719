package com.torveria.duapp.common.base.delegate.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录信息: the login half of a SocialModel, the token that the session stores once a user signs in.
 */
public class LoginModel implements Parcelable {

    public String loginToken;

    public LoginModel() {
    }

    protected LoginModel(Parcel in) {
        this.loginToken = in.readString();
    }

    @Override
    public String toString() {
        return "LoginModel{loginToken=" + (loginToken == null ? "null" : "***") + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.loginToken);
    }

    public static final Parcelable.Creator<LoginModel> CREATOR = new Parcelable.Creator<LoginModel>() {
        @Override
        public LoginModel createFromParcel(Parcel source) {
            return new LoginModel(source);
        }

        @Override
        public LoginModel[] newArray(int size) {
            return new LoginModel[size];
        }
    };
}
