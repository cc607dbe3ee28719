/*
 * Holds what a doorstep pickup popup shows: courier, time tip, item count, the sender's name,
 * phone and address parts, freight, the express and electronic waybill numbers, and the order
 * number. It lets Android pass all of this between components as a Parcel. The Parcel constructor
 * reads the thirteen values (two ints among eleven strings) in exactly the order writeToParcel
 * writes them. The public no-argument constructor leaves every field at its Java default, for code
 * that fills the public fields directly.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description 上门揽件详情弹窗信息
 */
public class AppointDetailModel implements Parcelable {

    //快递公司
    public String company;
    //提示时间
    public String timeTips;
    //商品件数
    public int productItemCount;
    //发货人
    public String senderName;
    //发货人电话
    public String senderPhone;
    //发货省
    public String senderProvince;
    //发货市
    public String senderCity;
    //发货区(县)
    public String senderDistrict;
    //发货人地址
    public String senderAddress;
    //运费金额
    public int freight;
    //快递单号
    public String expressNo;
    //快递电子面单
    public String eaNo;
    //订单号
    public String orderNum;

    public AppointDetailModel(){

    }

    /**
     * Must read in the same sequence as writeToParcel. Swapping two reads shifts every later
     * field, and reading a string where an int was written misaligns the rest of the object.
     */
    public AppointDetailModel(Parcel in) {
        company = in.readString();
        timeTips = in.readString();
        productItemCount = in.readInt();
        senderName = in.readString();
        senderPhone = in.readString();
        senderProvince = in.readString();
        senderCity = in.readString();
        senderDistrict = in.readString();
        senderAddress = in.readString();
        freight = in.readInt();
        expressNo = in.readString();
        eaNo = in.readString();
        orderNum = in.readString();
    }

    /**
     * Android looks this static field up by name when unparcelling, so it must stay public static
     * final and named CREATOR.
     */
    public static final Creator<AppointDetailModel> CREATOR = new Creator<AppointDetailModel>() {
        @Override
        public AppointDetailModel createFromParcel(Parcel in) {
            return new AppointDetailModel(in);
        }

        @Override
        public AppointDetailModel[] newArray(int size) {
            return new AppointDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any of these strings may be null. writeString records null and readString gives it back
        // as null, so unset fields survive the round trip.
        parcel.writeString(company);
        parcel.writeString(timeTips);
        parcel.writeInt(productItemCount);
        parcel.writeString(senderName);
        parcel.writeString(senderPhone);
        parcel.writeString(senderProvince);
        parcel.writeString(senderCity);
        parcel.writeString(senderDistrict);
        parcel.writeString(senderAddress);
        parcel.writeInt(freight);
        parcel.writeString(expressNo);
        parcel.writeString(eaNo);
        parcel.writeString(orderNum);
    }
}
