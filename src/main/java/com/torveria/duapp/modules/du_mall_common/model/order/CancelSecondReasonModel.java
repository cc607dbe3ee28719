/*
 * Describes one selectable cancellation reason, with an id, title, reason text, an optional nested
 * retain-popup config and a remarks flag, and parcels it. The UI flag isSelect is left out of the
 * Parcel, so every copy built by the Parcel constructor starts with isSelect false.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.torveria.duapp.modules.du_mall_common.model.OrderRetainConfigModel;

public class CancelSecondReasonModel implements Parcelable {

    //id
    public int id;
    //标题
    public String title;
    //原因
    public String reason;
    //挽留弹窗配置
    public OrderRetainConfigModel modalDto;
    //是否显示备注
    public int additionalRemarksShow;


    //是否是选中状态
    public boolean isSelect;

    /**
     * No no-argument constructor is declared, so in Java code this is the only way to build an
     * instance.
     */
    public CancelSecondReasonModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        reason = in.readString();
        // The nested config is read with its own class loader because writeParcelable stored its
        // class name ahead of the data. A null modalDto is written as null and comes back null.
        modalDto = in.readParcelable(OrderRetainConfigModel.class.getClassLoader());
        additionalRemarksShow = in.readInt();
    }

    public static final Creator<CancelSecondReasonModel> CREATOR = new Creator<CancelSecondReasonModel>() {
        @Override
        public CancelSecondReasonModel createFromParcel(Parcel in) {
            return new CancelSecondReasonModel(in);
        }

        @Override
        public CancelSecondReasonModel[] newArray(int size) {
            return new CancelSecondReasonModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(reason);
        parcel.writeParcelable(modalDto, i);
        parcel.writeInt(additionalRemarksShow);
    }
}
