/*
 * Parcelable single evaluation entry: comment and user ids, nickname, like count, head URL, date
 * string and a nested size record.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluationDetailsUserModel implements Parcelable {
    public String commentId;
    public String userId;
    public String nickName;
    public int like;
    public String headUrl;
    public String date;
    public EvaluationDetailsSizeModel size;

    public EvaluationDetailsUserModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeInt(this.like);
        dest.writeString(this.headUrl);
        dest.writeString(this.date);
        // The nested size model goes last; writeParcelable accepts null, and the constructor then
        // reads null back.
        dest.writeParcelable(this.size, flags);
    }

    public EvaluationDetailsUserModel(Parcel in) {
        this.commentId = in.readString();
        this.userId = in.readString();
        this.nickName = in.readString();
        this.like = in.readInt();
        this.headUrl = in.readString();
        this.date = in.readString();
        // Passing EvaluationDetailsSizeModel's class loader lets the Parcel resolve the nested
        // class from the name written for it.
        this.size = in.readParcelable(EvaluationDetailsSizeModel.class.getClassLoader());
    }

    public static final Creator<EvaluationDetailsUserModel> CREATOR = new Creator<EvaluationDetailsUserModel>() {
        @Override
        public EvaluationDetailsUserModel createFromParcel(Parcel source) {
            // Used both by direct Parcel reads and by EvaluationListModel when readList rebuilds
            // its list of entries.
            return new EvaluationDetailsUserModel(source);
        }

        @Override
        public EvaluationDetailsUserModel[] newArray(int size) {
            return new EvaluationDetailsUserModel[size];
        }
    };
}
