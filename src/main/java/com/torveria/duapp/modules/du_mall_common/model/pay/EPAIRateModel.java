/*
 * Describes one installment option: the number of terms, fees, rates, per-term detail, display
 * titles and tags, and the amount actually paid. Parcel support writes a subset of the fields in
 * an order unlike their declaration, and the Parcel constructor must read that same subset in the
 * same order. termDetailDTOS is nested through PeriodsDetailModel.CREATOR, and isInterestFree
 * turns the int flag into a boolean.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EPAIRateModel implements Parcelable {
    /**
     * Read through isInterestFree, which treats only 1 as interest-free.
     */
    public int interestFree;                    //是否免息 是：1,否：0
    public String monHandleFee;                 //月手续费
    public float lessHandleFee;                 //减免手续费
    public int fqNum;                           //几期
    public String totalRepayFee;                //总还款金额
    public String totalServiceFee;              //总服务费
    public String totalBaseFee;                  //总本金
    public String monPay;                       //月还款本金
    public String skuId;                        //银行卡id
    public String annualRate;                   //年化利率
    public String baseFee;                      //本金
    public String yearRatio;                    //年化利率--传null
    public String tag;                          //标签
    public boolean defaultSelect;               //是否是默认
    public boolean showTag;                     //是否展示标签
    public String handleFeeRatio;               //手续费率
    public ArrayList<PeriodsDetailModel> termDetailDTOS;
    public String tradeSubTitle;                //股票购买的时候 购买金额提示
    public String fqNumTitle;                   //类似Title 12期 标题，在股票使用
    public String promotionSubject;             //选中加息,
    public String promotionContent;             //选中加息
    public String installmentSubject;           //非加息状态的类似底色title
    public String installmentTitle;             //非加息状态的title
    public String repayInfo;                    //每期还款金额
    public long realPayAmount;                  //实付金额 (总支付金额-互动产品-分期费率)
    public int cashierInstalmentType;           // 收银台分期子选项的类型，
    public String extra;                        // 现金分期的站内信编码
    public String pricingInfo;                  // 订价明细
    /**
     * transient keeps this out of Java serialization, and writeToParcel skips it too, so a copy
     * rebuilt from a parcel holds 0.
     */
    public transient int itemWidth;             // 高度为了最宽而设置的 item 宽度

    /**
     * contentList is not written to the parcel, so a copy read back holds null here.
     */
    public List<PayMethodActivityTagModel> contentList;

    public EPAIRateModel() {

    }

    public boolean isInterestFree() {
        return interestFree == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order starts with monHandleFee and puts interestFree in the fourteenth slot, not
     * the first, and the constructor below repeats this order exactly. defaultSelect and showTag
     * are not written, so a copy read back has both false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.monHandleFee);
        dest.writeFloat(this.lessHandleFee);
        dest.writeInt(this.fqNum);
        dest.writeString(this.totalRepayFee);
        dest.writeString(this.totalBaseFee);
        dest.writeString(this.monPay);
        dest.writeString(this.skuId);
        dest.writeString(this.baseFee);
        dest.writeString(this.yearRatio);
        dest.writeString(this.totalServiceFee);
        dest.writeString(this.tag);
        dest.writeString(this.handleFeeRatio);
        // writeTypedList stores the size, or a null marker, and then each PeriodsDetailModel
        // through its own writeToParcel; createTypedArrayList reads it back the same way.
        dest.writeTypedList(this.termDetailDTOS);
        dest.writeInt(this.interestFree);
        dest.writeLong(this.realPayAmount);
        dest.writeString(this.installmentTitle);
        dest.writeString(this.installmentSubject);
        dest.writeString(this.repayInfo);
        dest.writeInt(this.cashierInstalmentType);
        dest.writeString(this.annualRate);
        dest.writeString(this.pricingInfo);
        dest.writeString(this.fqNumTitle);
        dest.writeString(this.promotionSubject);
        dest.writeString(this.promotionContent);
        dest.writeString(this.tradeSubTitle);
        dest.writeString(this.extra);
    }

    /**
     * Reads in the write order above. A field added on only one side shifts every later read, so
     * strings would land in the wrong fields or an int would be read from string data.
     */
    public EPAIRateModel(Parcel in) {
        this.monHandleFee = in.readString();
        this.lessHandleFee = in.readFloat();
        this.fqNum = in.readInt();
        this.totalRepayFee = in.readString();
        this.totalBaseFee = in.readString();
        this.monPay = in.readString();
        this.skuId = in.readString();
        this.baseFee = in.readString();
        this.yearRatio = in.readString();
        this.totalServiceFee = in.readString();
        this.tag = in.readString();
        this.handleFeeRatio = in.readString();
        this.termDetailDTOS = in.createTypedArrayList(PeriodsDetailModel.CREATOR);
        this.interestFree = in.readInt();
        this.realPayAmount = in.readLong();
        this.installmentTitle = in.readString();
        this.installmentSubject = in.readString();
        this.repayInfo = in.readString();
        this.cashierInstalmentType = in.readInt();
        this.annualRate = in.readString();
        this.pricingInfo = in.readString();
        this.fqNumTitle = in.readString();
        this.promotionSubject = in.readString();
        this.promotionContent = in.readString();
        this.tradeSubTitle = in.readString();
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<EPAIRateModel> CREATOR = new Parcelable.Creator<EPAIRateModel>() {
        public EPAIRateModel createFromParcel(Parcel source) {
            return new EPAIRateModel(source);
        }

        public EPAIRateModel[] newArray(int size) {
            return new EPAIRateModel[size];
        }
    };
}
