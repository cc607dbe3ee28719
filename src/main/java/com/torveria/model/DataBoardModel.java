/*
 * Holds one board of order statistics: pay amount, compliance and penalty counts, a compliance
 * rate kept as text, a register time and performance notes. Getters return raw values, with two
 * exceptions. The compliance rate is turned into a percentage string, and a total adds three of
 * the penalty counts. The Parcel constructor reads fields in the same order writeToParcel writes
 * them.
 */
package com.torveria.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torveria.duapp.common.utils.StringUtils;

public class DataBoardModel implements Parcelable {
    /**
     * Kept as a long, and written and read as a long in the Parcel code.
     */
    private long   payAmount;
    private int complianceOrderNum;//合规订单量
    private int fakeOrderNum;//假货处罚量
    private int identifyNotPassNum;// 鉴别不合违规量
    private int withoutDeliveryNum;//未发货量
    private int actualComplianceOrderNum;//实际合规单量
    private String complianceOrderRate;//合规单量占比
    private long registerTime;//入驻时间
    private int otherCloseNum;// 其他关闭单量
    private String performanceNotes;//绩效备注

    public int getActualComplianceOrderNum() {
        return actualComplianceOrderNum;
    }

    public int getComplianceOrderNum() {
        return complianceOrderNum;
    }

    /**
     * Returns display text rather than the raw string stored by setComplianceOrderRate, which is
     * parcelled unchanged.
     */
    public String getComplianceOrderRate() {
        // A zero count returns before the rate is parsed, so in that case a null or non-numeric
        // rate string is never read.
        if (complianceOrderNum == 0) {
            return "--";
        }
        // Otherwise complianceOrderRate must parse as a number, or Double.valueOf throws. Example:
        // "0.5" times 100 gives 50.0, shown as "50".
        return StringUtils.formatNumber(Double.valueOf(complianceOrderRate)*100f);
    }

    public int getFakeOrderNum() {
        return fakeOrderNum;
    }

    public int getIdentifyNotPassNum() {
        return identifyNotPassNum;
    }

    public int getOtherCloseNum() {
        return otherCloseNum;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public String getPerformanceNotes() {
        return performanceNotes;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    /**
     * Adds the fake-goods, failed-identification and undelivered counts only, leaving out
     * otherCloseNum and actualComplianceOrderNum; for example 2 + 1 + 3 gives 6.
     */
    public int getTotalIllegalCount(){
        return fakeOrderNum + identifyNotPassNum + withoutDeliveryNum;
    }

    public int getWithoutDeliveryNum() {
        return withoutDeliveryNum;
    }

    public void setActualComplianceOrderNum(int actualComplianceOrderNum) {
        this.actualComplianceOrderNum = actualComplianceOrderNum;
    }

    public void setComplianceOrderNum(int complianceOrderNum) {
        this.complianceOrderNum = complianceOrderNum;
    }

    public void setComplianceOrderRate(String complianceOrderRate) {
        this.complianceOrderRate = complianceOrderRate;
    }

    public void setFakeOrderNum(int fakeOrderNum) {
        this.fakeOrderNum = fakeOrderNum;
    }

    public void setIdentifyNotPassNum(int identifyNotPassNum) {
        this.identifyNotPassNum = identifyNotPassNum;
    }

    public void setOtherCloseNum(int otherCloseNum) {
        this.otherCloseNum = otherCloseNum;
    }

    /**
     * The int argument widens to the long field, so this setter cannot store an amount above
     * Integer.MAX_VALUE; only the Parcel constructor can.
     */
    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPerformanceNotes(String performanceNotes) {
        this.performanceNotes = performanceNotes;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public void setWithoutDeliveryNum(int withoutDeliveryNum) {
        this.withoutDeliveryNum = withoutDeliveryNum;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a long, five ints, the rate string, a long, an int and the notes string; the
        // Parcel constructor depends on this exact sequence of types.
        dest.writeLong(this.payAmount);
        dest.writeInt(this.complianceOrderNum);
        dest.writeInt(this.fakeOrderNum);
        dest.writeInt(this.identifyNotPassNum);
        dest.writeInt(this.withoutDeliveryNum);
        dest.writeInt(this.actualComplianceOrderNum);
        dest.writeString(this.complianceOrderRate);
        dest.writeLong(this.registerTime);
        dest.writeInt(this.otherCloseNum);
        dest.writeString(this.performanceNotes);
    }

    public DataBoardModel() {
    }

    /**
     * Mirrors writeToParcel field by field; reading a long where an int was written would misalign
     * every later value.
     */
    public DataBoardModel(Parcel in) {
        this.payAmount = in.readLong();
        this.complianceOrderNum = in.readInt();
        this.fakeOrderNum = in.readInt();
        this.identifyNotPassNum = in.readInt();
        this.withoutDeliveryNum = in.readInt();
        this.actualComplianceOrderNum = in.readInt();
        this.complianceOrderRate = in.readString();
        this.registerTime = in.readLong();
        this.otherCloseNum = in.readInt();
        this.performanceNotes = in.readString();
    }

    public static final Creator<DataBoardModel> CREATOR = new Creator<DataBoardModel>() {
        @Override
        public DataBoardModel createFromParcel(Parcel source) {
            return new DataBoardModel(source);
        }

        @Override
        public DataBoardModel[] newArray(int size) {
            return new DataBoardModel[size];
        }
    };
}
