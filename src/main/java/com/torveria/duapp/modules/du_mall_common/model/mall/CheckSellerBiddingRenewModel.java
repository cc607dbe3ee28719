/*
 * Parcelable seller bidding renewal state: a nested tips model plus two int status codes for
 * renewal and for which reminder dialog applies.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall;

import android.os.Parcel;
import android.os.Parcelable;

import com.torveria.duapp.modules.du_mall_common.model.TipsModel;

public class CheckSellerBiddingRenewModel implements Parcelable {

    // 温馨提醒信息
    public TipsModel tipsInfo;
    // 0 未续签 1 已续签 2 已过期
    public int isRenew;
    // 提醒状态 1 温馨弹框 0 越保弹框
    public int istips;

    public CheckSellerBiddingRenewModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested model is written with writeParcelable, which records its class name, so a
        // null tipsInfo is accepted and reads back as null.
        dest.writeParcelable(this.tipsInfo, flags);
        dest.writeInt(this.isRenew);
        dest.writeInt(this.istips);
    }

    public CheckSellerBiddingRenewModel(Parcel in) {
        // The TipsModel class loader lets readParcelable resolve the nested class; this read must
        // stay first to match the write order, followed by the two ints.
        this.tipsInfo = in.readParcelable(TipsModel.class.getClassLoader());
        this.isRenew = in.readInt();
        this.istips = in.readInt();
    }

    public static final Creator<CheckSellerBiddingRenewModel> CREATOR = new Creator<CheckSellerBiddingRenewModel>() {
        @Override
        public CheckSellerBiddingRenewModel createFromParcel(Parcel source) {
            return new CheckSellerBiddingRenewModel(source);
        }

        @Override
        public CheckSellerBiddingRenewModel[] newArray(int size) {
            return new CheckSellerBiddingRenewModel[size];
        }
    };
}
