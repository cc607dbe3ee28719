/*
 * Describes one payment log entry: its log and tool numbers, the paying user, money and tool
 * codes, a time string, and the cash and non-cash split. It is Parcelable so OrderModel can carry
 * lists of these entries. writeToParcel and the Parcel constructor use declaration order, and
 * OrderModel passes this CREATOR to createTypedArrayList for both its buyer and seller pay logs.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.torveria.duapp.common.bean.UsersModel;

public class PayLogModel implements Parcelable {
    public String payLogNum;
    public String payToolNum;
    public UsersModel userInfo;
    public int money;
    public int payTool;
    public int payType;
    public String payTime;
    //现金额度
    public int cashAmount;
    //非现金额度
    public int noncashAmount;
    public int payToolType;
    public PayLogModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.payLogNum);
        dest.writeString(this.payToolNum);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeInt(this.money);
        dest.writeInt(this.payTool);
        dest.writeInt(this.payType);
        dest.writeString(this.payTime);
        dest.writeInt(this.cashAmount);
        dest.writeInt(this.noncashAmount);
        dest.writeInt(this.payToolType);
    }

    public PayLogModel(Parcel in) {
        this.payLogNum = in.readString();
        this.payToolNum = in.readString();
        // userInfo is read with the UsersModel class loader; a null user written by writeToParcel
        // comes back as null.
        this.userInfo = in.readParcelable(UsersModel.class.getClassLoader());
        this.money = in.readInt();
        this.payTool = in.readInt();
        this.payType = in.readInt();
        this.payTime = in.readString();
        this.cashAmount = in.readInt();
        this.noncashAmount = in.readInt();
        this.payToolType = in.readInt();
    }

    public static final Creator<PayLogModel> CREATOR = new Creator<PayLogModel>() {
        @Override
        public PayLogModel createFromParcel(Parcel source) {
            return new PayLogModel(source);
        }

        @Override
        public PayLogModel[] newArray(int size) {
            return new PayLogModel[size];
        }
    };
}
