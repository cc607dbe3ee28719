/*
 * Parcelable holder for the account status the account-info endpoint returns: integer flags, the
 * bound mobile number and the real name. It also reaches the login listener as fastjson output, so
 * its public field names define that JSON.
 */
package com.torveria.duapp.common.base.delegate.service;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountInfoModel implements Parcelable {

    /**
     * 是否已设置登录密码
     */
    public int isSetLoginPassword;
    /**
     * 是否已设置提现密码
     */
    public int isSetWithdrawPassword;
    /**
     * 是否已认证
     */
    public int isCertify;
    /**
     * 绑定的手机号
     */
    public String bindMobile;
    /**
     * 真实姓名
     */
    public String trueName;
    /**
     * 支付宝免密支付状态
     */
    public int aliPasswordFreePayStatus;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence int, int, int, String, String, int is the parcel layout and must be
        // mirrored exactly by the Parcel constructor, or values shift into the wrong fields.
        dest.writeInt(this.isSetLoginPassword);
        dest.writeInt(this.isSetWithdrawPassword);
        dest.writeInt(this.isCertify);
        dest.writeString(this.bindMobile);
        dest.writeString(this.trueName);
        dest.writeInt(this.aliPasswordFreePayStatus);
    }

    public AccountInfoModel() {
    }

    /**
     * Reads in the same order writeToParcel wrote; CREATOR calls this when Android rebuilds the
     * object.
     */
    public AccountInfoModel(Parcel in) {
        this.isSetLoginPassword = in.readInt();
        this.isSetWithdrawPassword = in.readInt();
        this.isCertify = in.readInt();
        this.bindMobile = in.readString();
        this.trueName = in.readString();
        this.aliPasswordFreePayStatus = in.readInt();
    }

    public static final Parcelable.Creator<AccountInfoModel> CREATOR = new Parcelable.Creator<AccountInfoModel>() {
        @Override
        public AccountInfoModel createFromParcel(Parcel source) {
            return new AccountInfoModel(source);
        }

        @Override
        public AccountInfoModel[] newArray(int size) {
            return new AccountInfoModel[size];
        }
    };
}
