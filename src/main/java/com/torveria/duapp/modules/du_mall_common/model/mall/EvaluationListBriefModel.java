/*
 * Parcelable summary of an evaluation list: a count, three int codes, two message texts and two
 * lists of EvaluationItemModel.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EvaluationListBriefModel implements Parcelable {

    public int count;
    public int isFitChild;
    public int type;
    public String sizeMsg;
    public String rateMsg;
    public List<EvaluationItemModel> items;
    public List<EvaluationItemModel> sizes;

    public EvaluationListBriefModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeInt(this.isFitChild);
        dest.writeInt(this.type);
        dest.writeString(this.sizeMsg);
        dest.writeString(this.rateMsg);
        // writeTypedList writes each element's fields without a class name, so the reader must
        // supply EvaluationItemModel.CREATOR; a null list is written as a marker and comes back as
        // null.
        dest.writeTypedList(this.items);
        dest.writeTypedList(this.sizes);
    }

    public EvaluationListBriefModel(Parcel in) {
        this.count = in.readInt();
        this.isFitChild = in.readInt();
        this.type = in.readInt();
        this.sizeMsg = in.readString();
        this.rateMsg = in.readString();
        // The two lists are read in write order, items then sizes; swapping them would silently
        // exchange their contents, since both hold the same type.
        this.items = in.createTypedArrayList(EvaluationItemModel.CREATOR);
        this.sizes = in.createTypedArrayList(EvaluationItemModel.CREATOR);
    }

    public static final Creator<EvaluationListBriefModel> CREATOR = new Creator<EvaluationListBriefModel>() {
        @Override
        public EvaluationListBriefModel createFromParcel(Parcel source) {
            return new EvaluationListBriefModel(source);
        }

        @Override
        public EvaluationListBriefModel[] newArray(int size) {
            return new EvaluationListBriefModel[size];
        }
    };
}
