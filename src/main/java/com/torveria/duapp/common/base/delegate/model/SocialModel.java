/*
 * Carries a user profile, login info and a registration flag between components, either as an
 * Android Parcel or as a JSON string. Text output goes through fastjson and parsing back goes
 * through GsonHelper, so both must map the same public field names. Parcel writes and reads follow
 * one fixed field order.
 */
package com.torveria.duapp.common.base.delegate.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.common.helper.json.GsonHelper;

public class SocialModel implements Parcelable {

    /**
     * 用户信息
     */
    public UsersModel userInfo;

    /**
     * 登录信息
     */
    public LoginModel loginInfo;

    public int isRegister;

    /**
     * Serializes the public fields with fastjson; parcelFromString is the matching reader.
     */
    public String parcel2String() {
        return JSON.toJSONString(this);
    }

    public static SocialModel parcelFromString(String value) {
        return (SocialModel) GsonHelper.fromJson(value, SocialModel.class, "GsonHelper_fromJson");
    }

    @Override
    public String toString() {
        return "SocialModel{" +
                "userInfo=" + userInfo +
                ", loginInfo=" + loginInfo +
                ", isRegister=" + isRegister +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order userInfo, loginInfo, isRegister must match the reads in the Parcel
        // constructor, or later fields are read from the wrong bytes.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.loginInfo, flags);
        dest.writeInt(this.isRegister);
    }

    public SocialModel() {
    }

    public SocialModel(Parcel in) {
        // Each nested Parcelable is read with its own class's loader so Android can locate that
        // class's CREATOR.
        this.userInfo = in.readParcelable(UsersModel.class.getClassLoader());
        this.loginInfo = in.readParcelable(LoginModel.class.getClassLoader());
        this.isRegister = in.readInt();
    }

    public static final Parcelable.Creator<SocialModel> CREATOR = new Parcelable.Creator<SocialModel>() {
        @Override
        public SocialModel createFromParcel(Parcel source) {
            return new SocialModel(source);
        }

        @Override
        public SocialModel[] newArray(int size) {
            return new SocialModel[size];
        }
    };
}
