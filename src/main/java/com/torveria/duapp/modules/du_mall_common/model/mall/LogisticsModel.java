/*
 * Parcelable logistics trace entry: time and text fields, images, button codes, a nested
 * AvoidBackLogisticTip, a success flag, arrival date and time, plus quality and identification
 * info models. writeToParcel and the Parcel constructor move the same fields in the same order.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall;

import android.os.Parcel;
import android.os.Parcelable;

import com.torveria.duapp.common.bean.ImageViewModel;
import com.torveria.duapp.modules.du_mall_common.model.OrderIdentifyPassInfoModel;
import com.torveria.duapp.modules.du_mall_common.model.OrderQualityFlawInfoModel;
import com.torveria.duapp.modules.du_mall_common.model.OrderQualityNoPassInfoModel;
import com.torveria.duapp.modules.du_mall_common.model.OrderQualityPassInfoModel;

import java.util.List;

public class LogisticsModel implements Parcelable {

    public String time;
    public String desc;
    public List<ImageViewModel> images;
    public String tips;
    public String flawContent;
    public String subDesc;
    public List<Integer> btns;
    public AvoidBackLogisticTip targetVO;
    public String title;
    public boolean success; // 是否成功
    public OrderIdentifyPassInfoModel identifyPassInfo;
    public OrderQualityNoPassInfoModel qualityNoPassInfo;
    public OrderQualityPassInfoModel qualityPassInfo;
    public OrderQualityFlawInfoModel qualityFlawInfo;
    public String arriveDate; //到达日期(format： 年-月-日)
    public String arriveTime; //到达时间(format： HH:mm)

    public LogisticsModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.desc);
        // Images are written as a typed list, so the constructor must rebuild them with
        // ImageViewModel.CREATOR.
        dest.writeTypedList(this.images);
        dest.writeString(this.tips);
        dest.writeString(this.flawContent);
        dest.writeString(this.subDesc);
        // The tip goes out via writeParcelable with its class name; a null targetVO is accepted
        // and reads back as null.
        dest.writeParcelable(this.targetVO, flags);
        dest.writeString(this.title);
        // The flag becomes an int, 1 for true and 0 for false.
        dest.writeInt(this.success ? 1 : 0);
        dest.writeString(this.arriveDate);
        dest.writeString(this.arriveTime);
    }

    public LogisticsModel(Parcel in) {
        this.time = in.readString();
        this.desc = in.readString();
        this.images = in.createTypedArrayList(ImageViewModel.CREATOR);
        this.tips = in.readString();
        this.flawContent = in.readString();
        this.subDesc = in.readString();
        this.targetVO = in.readParcelable(AvoidBackLogisticTip.class.getClassLoader());
        this.title = in.readString();
        // Only exactly 1 reads back as true; the writer above only ever produces 0 or 1, so the
        // round trip holds.
        this.success = in.readInt() == 1;
        this.arriveDate = in.readString();
        // The arrival fields are plain strings in the formats noted on their declarations and are
        // not parsed here.
        this.arriveTime = in.readString();
    }

    public static final Creator<LogisticsModel> CREATOR = new Creator<LogisticsModel>() {
        @Override
        public LogisticsModel createFromParcel(Parcel source) {
            return new LogisticsModel(source);
        }

        @Override
        public LogisticsModel[] newArray(int size) {
            return new LogisticsModel[size];
        }
    };
}
