/*
 * Parcelable key, name and int value triple used for the item and size lists of an evaluation
 * brief.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluationItemModel implements Parcelable {

    public String key;
    public String name;
    public int value;

    public EvaluationItemModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written key, name, value; the Parcel constructor reads back in that same order.
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeInt(this.value);
    }

    public EvaluationItemModel(Parcel in) {
        this.key = in.readString();
        this.name = in.readString();
        this.value = in.readInt();
    }

    public static final Creator<EvaluationItemModel> CREATOR = new Creator<EvaluationItemModel>() {
        @Override
        public EvaluationItemModel createFromParcel(Parcel source) {
            // EvaluationListBriefModel passes this CREATOR to createTypedArrayList, which calls it
            // once per element, so a list of three items calls it three times.
            return new EvaluationItemModel(source);
        }

        @Override
        public EvaluationItemModel[] newArray(int size) {
            return new EvaluationItemModel[size];
        }
    };
}
