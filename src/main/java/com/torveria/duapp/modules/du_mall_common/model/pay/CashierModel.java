/*
 * Holds the cashier screen state for one payment: the amount, wallet balance, installment offers,
 * supported pay methods with their defaults, expiry times, card and risk details, and identifiers.
 * It moves between Android components as a Parcel, so the Parcel constructor and writeToParcel
 * must cover the same fields in the same sequence. Nested models go through writeParcelable, which
 * lets each one carry its own class and CREATOR. The trade-password flag is an int that
 * hasTradePassword reads and setHasTradePassword sets.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 收银台
 */
public class CashierModel implements Parcelable {
    /** 支付金额 */
    public long payAmount;
    /** 钱包 */
    public UsersCashBalanceModel cashBalanceInfo;
    /** 免密免临时 获取订单 */
    public String orderId;
    /** fengqile分期 */
    public InstallmentModel fenqile;
    /** 花呗 */
    public InstallmentModel aliHb;
    /** 分期 */
    public InstallmentModel duInstallment;
    /** 是否跨境商品 */
    public int isCross;
    /** 支持的支付方式 */
    public List<PayMethod> supportPayMethods;
    /** 默认的支付方式，和supportPayMethods里的payMethod一致 */
    public String defaultPayMethod;
    /** 卡片支付默认银行编号 */
    public String defaultSkuId;
    /** 卡片支付默认卡片id */
    public Long defaultCardId;
    /**订单过期时间戳*/
    public long payExpireTime;
    /** 订单剩余理论过期时间 **/
    public long remainExpireTime;
    /**用户是否设置支付密码*/
    public int hasTradePassword;
    /** 用户银行卡信息 */
    public UserBankCardInfo bankCard;
    public String ticket;
    /** 余额支付是否提示催单 */
    public boolean userUrgeShow;
    /** 支付弹窗信息*/
    public PayEvneLor evneLor;
    /** 大额提示窗*/
    public LargePaymentHelpModel largePaymentHelp;
    //信用卡信息
    public CreditCardModel creditCard;

    /**
     *  快捷支付协议
     */
    public List<AgreementModel> quickPayAgreementList;

    //风控支付风险信息
    public CashierRiskTipsModel riskInfo;

    public String behaviorId;

    //额外信息(非全量下发，目前主要用于一些支付业务)
    public CashierAttachInfoModel cashierAttachInfo;

    //本次收银台的唯一标识
    public String cashierId;

    public String remindToast;

    /**
     * Every read mirrors a write in writeToParcel. readParcelable is given each nested type's
     * class loader so the named class can be found and rebuilt, and it yields null where a null
     * was written.
     */
    public CashierModel(Parcel in) {
        payAmount = in.readLong();
        cashBalanceInfo = in.readParcelable(UsersCashBalanceModel.class.getClassLoader());
        orderId = in.readString();
        // fenqile, aliHb and duInstallment share InstallmentModel, so only their position in the
        // stream tells them apart. Swapping two of these lines on one side only would silently
        // swap the offers.
        fenqile = in.readParcelable(InstallmentModel.class.getClassLoader());
        aliHb = in.readParcelable(InstallmentModel.class.getClassLoader());
        duInstallment = in.readParcelable(InstallmentModel.class.getClassLoader());
        isCross = in.readInt();
        supportPayMethods = in.createTypedArrayList(PayMethod.CREATOR);
        defaultPayMethod = in.readString();
        defaultSkuId = in.readString();
        // defaultCardId is declared as a boxed Long and travels as a value, so null is kept.
        defaultCardId = (Long) in.readValue(Long.class.getClassLoader());
        payExpireTime = in.readLong();
        remainExpireTime = in.readLong();
        hasTradePassword = in.readInt();
        bankCard = in.readParcelable(UserBankCardInfo.class.getClassLoader());
        ticket = in.readString();
        userUrgeShow = in.readByte() != 0;
        evneLor = in.readParcelable(PayEvneLor.class.getClassLoader());
        largePaymentHelp = in.readParcelable(LargePaymentHelpModel.class.getClassLoader());
        creditCard = in.readParcelable(CreditCardModel.class.getClassLoader());
        quickPayAgreementList = in.createTypedArrayList(AgreementModel.CREATOR);
        riskInfo = in.readParcelable(CashierRiskTipsModel.class.getClassLoader());
        cashierAttachInfo = in.readParcelable(CashierAttachInfoModel.class.getClassLoader());
        // cashierId comes before behaviorId here and in writeToParcel, the reverse of their
        // declaration order.
        cashierId = in.readString();
        behaviorId = in.readString();
        remindToast = in.readString();
    }

    /**
     * True only when the flag is exactly 1; 0 or any other value counts as no password.
     */
    public boolean hasTradePassword() {
        return hasTradePassword == 1;
    }

    /**
     * Only ever raises the flag to 1; nothing in this class clears it again.
     */
    public void setHasTradePassword(){this.hasTradePassword = 1;}

    public static final Creator<CashierModel> CREATOR = new Creator<CashierModel>() {
        @Override
        public CashierModel createFromParcel(Parcel in) {
            return new CashierModel(in);
        }

        @Override
        public CashierModel[] newArray(int size) {
            return new CashierModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(payAmount);
        dest.writeParcelable(cashBalanceInfo, flags);
        dest.writeString(orderId);
        dest.writeParcelable(fenqile, flags);
        dest.writeParcelable(aliHb, flags);
        dest.writeParcelable(duInstallment, flags);
        dest.writeInt(isCross);
        // writeTypedList writes the size, or a marker for null, before calling each PayMethod's
        // writeToParcel. createTypedArrayList in the constructor depends on that layout.
        dest.writeTypedList(supportPayMethods);
        dest.writeString(defaultPayMethod);
        dest.writeString(defaultSkuId);
        dest.writeValue(defaultCardId);
        dest.writeLong(payExpireTime);
        dest.writeLong(remainExpireTime);
        dest.writeInt(hasTradePassword);
        dest.writeParcelable(bankCard, flags);
        dest.writeString(ticket);
        // The boolean travels as one byte and reads back as true for any non-zero value.
        dest.writeByte((byte) (userUrgeShow ? 1 : 0));
        dest.writeParcelable(evneLor, flags);
        dest.writeParcelable(largePaymentHelp, flags);
        dest.writeParcelable(creditCard, flags);
        dest.writeTypedList(quickPayAgreementList);
        dest.writeParcelable(riskInfo, flags);
        dest.writeParcelable(cashierAttachInfo, flags);
        dest.writeString(cashierId);
        dest.writeString(behaviorId);
        dest.writeString(remindToast);
    }


}
