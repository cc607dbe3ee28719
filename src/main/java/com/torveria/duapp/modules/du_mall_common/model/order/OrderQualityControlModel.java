/*
 * Carries an order's quality-inspection state and passes it between components as a Parcelable:
 * status and result codes, the inspection images, a result message, an audit status and a
 * confirmation flag. writeToParcel and the Parcel constructor handle the six fields in declaration
 * order, and CREATOR sends unparcelling to that constructor.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.torveria.duapp.common.bean.ImageViewModel;

import java.util.List;

/**
 * 订单质检模型
 */
public class OrderQualityControlModel implements Parcelable {


    /**
     * 质检状态
     */
    public int status;
    /**
     * 质检结果
     */
    public int result;
    /**
     * 质检图片数据
     */
    public List<ImageViewModel> images;
    /**
     * 质检结果提示
     */
    public String content;


    /**
     * 审核状态
     */
    public int auditStatus;
    /**
     * 是否确认入库
     */
    public int isConfirm;

    public OrderQualityControlModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeInt(this.result);
        dest.writeTypedList(this.images);
        dest.writeString(this.content);
        dest.writeInt(this.auditStatus);
        dest.writeInt(this.isConfirm);
    }


    /**
     * Reads in the order writeToParcel writes. images comes back null when a null list was
     * written, so callers must check it before iterating.
     */
    public OrderQualityControlModel(Parcel in) {
        this.status = in.readInt();
        this.result = in.readInt();
        this.images = in.createTypedArrayList(ImageViewModel.CREATOR);
        this.content = in.readString();
        this.auditStatus = in.readInt();
        this.isConfirm = in.readInt();
    }

    public static final Creator<OrderQualityControlModel> CREATOR = new Creator<OrderQualityControlModel>() {
        @Override
        public OrderQualityControlModel createFromParcel(Parcel source) {
            return new OrderQualityControlModel(source);
        }

        @Override
        public OrderQualityControlModel[] newArray(int size) {
            return new OrderQualityControlModel[size];
        }
    };
}
