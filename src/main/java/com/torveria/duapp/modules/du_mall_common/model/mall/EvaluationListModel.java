/*
 * Parcelable page of evaluations: the fields of BaseListModel, a brief summary and a list of user
 * evaluation entries.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall;

import android.os.Parcel;
import android.os.Parcelable;

import com.torveria.duapp.common.bean.BaseListModel;

import java.util.ArrayList;
import java.util.List;

public class EvaluationListModel extends BaseListModel implements Parcelable {
    /**
     * Starts empty rather than null, so a freshly built model can be iterated at once.
     */
    public List<EvaluationDetailsUserModel> list = new ArrayList<>();
    public EvaluationListBriefModel brief;

    public EvaluationListModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first here and its Parcel constructor reads first below, keeping
        // both halves of the format aligned.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.brief, flags);
        dest.writeList(this.list);
    }

    public EvaluationListModel(Parcel in) {
        super(in);
        this.brief = in.readParcelable(EvaluationListBriefModel.class.getClassLoader());
        // readList appends into an existing list, so a fresh one is made before reading.
        this.list = new ArrayList<>();
        in.readList(this.list, EvaluationDetailsUserModel.class.getClassLoader());
    }

    public static final Creator<EvaluationListModel> CREATOR = new Creator<EvaluationListModel>() {
        @Override
        public EvaluationListModel createFromParcel(Parcel source) {
            return new EvaluationListModel(source);
        }

        @Override
        public EvaluationListModel[] newArray(int size) {
            return new EvaluationListModel[size];
        }
    };
}
