/*
 * Parcelable size record inside an evaluation: a size label, a numeric common size, a name and
 * integer weight and height.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluationDetailsSizeModel implements Parcelable {

    public String size;
    public float commonSize;
    public String name;
    public int weight;
    public int height;

    public EvaluationDetailsSizeModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.size);
        // commonSize is a float, so it takes writeFloat here and readFloat in the constructor;
        // using an int call on either side would garble it and shift every later read.
        dest.writeFloat(this.commonSize);
        dest.writeString(this.name);
        dest.writeInt(this.weight);
        dest.writeInt(this.height);
    }

    public EvaluationDetailsSizeModel(Parcel in) {
        this.size = in.readString();
        this.commonSize = in.readFloat();
        this.name = in.readString();
        this.weight = in.readInt();
        this.height = in.readInt();
    }

    public static final Creator<EvaluationDetailsSizeModel> CREATOR = new Creator<EvaluationDetailsSizeModel>() {
        @Override
        public EvaluationDetailsSizeModel createFromParcel(Parcel source) {
            // EvaluationDetailsUserModel's readParcelable reaches this creator to rebuild its
            // nested size field.
            return new EvaluationDetailsSizeModel(source);
        }

        @Override
        public EvaluationDetailsSizeModel[] newArray(int size) {
            return new EvaluationDetailsSizeModel[size];
        }
    };
}
