/*
 * Carries a report-selection prompt made of a flag saying whether a choice is needed, an outer tip
 * text and a list of ReportSelectItemModel entries. All three are flattened into a Parcel in the
 * fixed order flag, tip, list and rebuilt in that same order.
 */
package com.torveria.model.report;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReportSelectModel implements Parcelable {

    // 是否需要选择
    public int needSelect;
    public String outTips;
    public List<ReportSelectItemModel> list;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.needSelect);
        dest.writeString(this.outTips);
        dest.writeTypedList(this.list);
    }

    public ReportSelectModel() {
    }

    public ReportSelectModel(Parcel in) {
        this.needSelect = in.readInt();
        this.outTips = in.readString();
        // The items are rebuilt through ReportSelectItemModel.CREATOR, and a list written as null
        // comes back as null, not as an empty list.
        this.list = in.createTypedArrayList(ReportSelectItemModel.CREATOR);
    }

    public static final Parcelable.Creator<ReportSelectModel> CREATOR = new Parcelable.Creator<ReportSelectModel>() {
        public ReportSelectModel createFromParcel(Parcel source) {
            return new ReportSelectModel(source);
        }

        public ReportSelectModel[] newArray(int size) {
            return new ReportSelectModel[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
