/*
 * Holds one shipment's tracking data and parcels it: dispatch id, type, waybill number, carrier
 * name and description, ship and receive times, a list of LogisticsModel entries, stage texts and
 * a customer service number. writeToParcel and the Parcel constructor share one fixed sequence of
 * thirteen values. trackingButton is declared but is not part of that sequence, so a copy rebuilt
 * from a Parcel has it null whatever the original held.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.torveria.duapp.modules.du_mall_common.model.mall.LogisticsModel;

import java.util.List;

public class OrderDispatchModel implements Parcelable {

    //物流详情id
    public long orderDispatchId;
    //物流类型
    public int typeId;
    //运单号
    public String number;
    //物流方名称
    public String channelName;
    //描述
    public String channelDesc;
    //发货时间
    public String deliverTime;
    //收货时间
    public String receiverTime;
    //物流列表
    public List<LogisticsModel> logistics;

    //物流进度
    public String stageDesc;

    //物流子进度
    public String subStageDesc;

    //进度描述图片
    public String stageDescImage;

    //进度描述跳转地址
    public String stageDescUrl;

    //客服电话
    public String customerServicePhoneNumber;

    //物流跟踪按钮列表
    public List<TrackingButtonModel> trackingButton;

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public OrderDispatchModel(){

    }

    public OrderDispatchModel(Parcel in) {
        orderDispatchId = in.readLong();
        typeId = in.readInt();
        number = in.readString();
        channelName = in.readString();
        channelDesc = in.readString();
        deliverTime = in.readString();
        receiverTime = in.readString();
        // Each element is rebuilt through LogisticsModel.CREATOR. A null list written by
        // writeTypedList comes back as null, not empty.
        logistics = in.createTypedArrayList(LogisticsModel.CREATOR);
        stageDesc = in.readString();
        subStageDesc = in.readString();
        stageDescImage = in.readString();
        stageDescUrl = in.readString();
        customerServicePhoneNumber = in.readString();
    }

    public static final Creator<OrderDispatchModel> CREATOR = new Creator<OrderDispatchModel>() {
        @Override
        public OrderDispatchModel createFromParcel(Parcel in) {
            return new OrderDispatchModel(in);
        }

        @Override
        public OrderDispatchModel[] newArray(int size) {
            return new OrderDispatchModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(orderDispatchId);
        dest.writeInt(typeId);
        dest.writeString(number);
        dest.writeString(channelName);
        dest.writeString(channelDesc);
        dest.writeString(deliverTime);
        dest.writeString(receiverTime);
        // writeTypedList calls each LogisticsModel's own writeToParcel, so that type has to stay
        // Parcelable with a matching CREATOR.
        dest.writeTypedList(logistics);
        dest.writeString(stageDesc);
        dest.writeString(subStageDesc);
        dest.writeString(stageDescImage);
        dest.writeString(stageDescUrl);
        dest.writeString(customerServicePhoneNumber);
    }
}
