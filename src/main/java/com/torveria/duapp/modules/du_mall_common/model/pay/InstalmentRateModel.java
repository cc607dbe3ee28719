/*
 * Describes an installment payment method as shown at checkout: rate options, available credit,
 * quota and credit flags, agreements, button and tip texts, transfer-channel info and a
 * recommended discount. isForceTrans and isPuFa derive booleans from transChannelInfo and
 * repayModel. Nested lists go through their own CREATOR, nested objects through writeParcelable,
 * and the Parcel constructor reads everything back in the writer's order.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The parcel order differs from the declarations. orderNum and asAlternativePayMethodEvneLor come
 * after recommendBestDiscountInfo, so both methods must change together.
 */
public class InstalmentRateModel implements Parcelable {
    public List<EPAIRateModel> calList;
    public String totalAvlCredit;
    public int quotaEnough;
    public String agreementDesc;
    public String agreementName;
    public String repayDesc;
    /**
     * Parcelled as a byte, like creditAllow and supportZeroTerm; any non-zero byte reads back as
     * true.
     */
    public boolean bindCardFag;
    public boolean creditAllow;
    /**
     * Still parcelled even though it is deprecated, so removing it means removing both its write
     * and its read.
     */
    @Deprecated
    public String creditNotAllowDesc;
    public int repayModel;
    public int status;
    public String payButtonText;//底部按钮文字
    public String marketingTip;
    public String promptTip;
    public String orderNum;
    public String creditNotice;
    public boolean supportZeroTerm;
    public List<AgreementModel> agreements;
    /** trans_channel_info 的json字符串 */
    public String originalExtraInfo;
    public TransChannelInfoModel transChannelInfo;
    public CashierBottomTipsModel recommendBestDiscountInfo;
    /** 以某种支付方式的支付弹窗*/
    public AsAlternativePayMethodEvneLor asAlternativePayMethodEvneLor;

    /**
     * Gives false when transChannelInfo is null, so callers need no null check; otherwise it
     * defers to that model's getForceTrans.
     */
    public boolean isForceTrans() {
        return transChannelInfo != null && transChannelInfo.getForceTrans();
    }

    /**
     * True only when repayModel is exactly 1; other values give false.
     */
    public boolean isPuFa() {
        return repayModel == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.calList);
        dest.writeString(this.totalAvlCredit);
        dest.writeInt(this.quotaEnough);
        dest.writeString(this.agreementDesc);
        dest.writeString(this.agreementName);
        dest.writeString(this.repayDesc);
        dest.writeByte(this.bindCardFag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.creditAllow ? (byte) 1 : (byte) 0);
        dest.writeString(this.creditNotAllowDesc);
        dest.writeInt(this.repayModel);
        dest.writeInt(this.status);
        dest.writeString(this.payButtonText);
        dest.writeString(this.marketingTip);
        dest.writeString(this.promptTip);
        // agreements is written right after promptTip, and transChannelInfo before
        // originalExtraInfo, both unlike their declaration order; the constructor reads them at
        // these same places.
        dest.writeTypedList(this.agreements);
        dest.writeString(this.creditNotice);
        dest.writeByte(this.supportZeroTerm ? (byte) 1 : (byte) 0);
        // writeParcelable records the class name with the object, or a null marker, so
        // readParcelable with TransChannelInfoModel's loader can rebuild it or return null.
        dest.writeParcelable(this.transChannelInfo, flags);
        dest.writeString(this.originalExtraInfo);
        dest.writeParcelable(this.recommendBestDiscountInfo, flags);
        dest.writeString(this.orderNum);
        dest.writeParcelable(this.asAlternativePayMethodEvneLor, flags);
    }

    /**
     * Mirrors writeToParcel field by field. Reading even one entry out of place would leave every
     * later field, including the trailing parcelables, reading bytes meant for others.
     */
    public InstalmentRateModel(Parcel in) {
        this.calList = in.createTypedArrayList(EPAIRateModel.CREATOR);
        this.totalAvlCredit = in.readString();
        this.quotaEnough = in.readInt();
        this.agreementDesc = in.readString();
        this.agreementName = in.readString();
        this.repayDesc = in.readString();
        this.bindCardFag = in.readByte() != 0;
        this.creditAllow = in.readByte() != 0;
        this.creditNotAllowDesc = in.readString();
        this.repayModel = in.readInt();
        this.status = in.readInt();
        this.payButtonText = in.readString();
        this.marketingTip = in.readString();
        this.promptTip = in.readString();
        this.agreements = in.createTypedArrayList(AgreementModel.CREATOR);
        this.creditNotice = in.readString();
        this.supportZeroTerm = in.readByte() != 0;
        this.transChannelInfo = in.readParcelable(TransChannelInfoModel.class.getClassLoader());
        this.originalExtraInfo = in.readString();
        this.recommendBestDiscountInfo = in.readParcelable(CashierBottomTipsModel.class.getClassLoader());
        this.orderNum = in.readString();
        this.asAlternativePayMethodEvneLor = in.readParcelable(AsAlternativePayMethodEvneLor.class.getClassLoader());
    }

    public static final Parcelable.Creator<InstalmentRateModel> CREATOR = new Parcelable.Creator<InstalmentRateModel>() {
        public InstalmentRateModel createFromParcel(Parcel source) {
            return new InstalmentRateModel(source);
        }

        public InstalmentRateModel[] newArray(int size) {
            return new InstalmentRateModel[size];
        }
    };
}
