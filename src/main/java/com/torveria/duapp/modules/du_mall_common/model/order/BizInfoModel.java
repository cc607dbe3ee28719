/*
 * Carries a tip text and a title prefix as two nullable strings and parcels them, tip first and
 * then titlePrefix.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class BizInfoModel implements Parcelable {

    //提示
    public String tip;
    //标题前缀
    public String titlePrefix;

    public BizInfoModel(){

    }

    /**
     * Reads tip and then titlePrefix, the order writeToParcel uses. A new field must be added at
     * the same position in both methods or every later read misaligns.
     */
    public BizInfoModel(Parcel in) {
        tip = in.readString();
        titlePrefix = in.readString();
    }

    public static final Creator<BizInfoModel> CREATOR = new Creator<BizInfoModel>() {
        @Override
        public BizInfoModel createFromParcel(Parcel in) {
            return new BizInfoModel(in);
        }

        @Override
        public BizInfoModel[] newArray(int size) {
            return new BizInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tip);
        parcel.writeString(titlePrefix);
    }
}
