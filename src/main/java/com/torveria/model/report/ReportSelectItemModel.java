/*
 * Holds one selectable report entry, a tip text and the address of the report page, and moves it
 * between Android components as a Parcel. The strings are written and read back in the same order,
 * tips then h5Url, and ReportSelectModel rebuilds lists of these entries through CREATOR.
 */
package com.torveria.model.report;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportSelectItemModel implements Parcelable {
    public String tips;
    // 查看报告路径
    public String h5Url;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tips);
        dest.writeString(this.h5Url);
    }

    public ReportSelectItemModel() {
    }

    public ReportSelectItemModel(Parcel in) {
        this.tips = in.readString();
        this.h5Url = in.readString();
    }

    public static final Creator<ReportSelectItemModel> CREATOR = new Creator<ReportSelectItemModel>() {
        public ReportSelectItemModel createFromParcel(Parcel source) {
            return new ReportSelectItemModel(source);
        }

        public ReportSelectItemModel[] newArray(int size) {
            return new ReportSelectItemModel[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
