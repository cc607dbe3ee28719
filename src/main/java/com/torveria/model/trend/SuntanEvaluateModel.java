/*
 * Holds an order id, an int score, a remark, user height, weight and size, the size and colour
 * bought, and tinyScores, together with the ProductLabelModel of the item. It passes them through
 * a Parcel. The embedded label is written first with writeParcelable and read first with
 * readParcelable. The plain fields follow in a fixed order that both sides share.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

public class SuntanEvaluateModel implements Parcelable {

    public String orderId;
    public int score;
    public String remark;
    public String userHeight;
    public String userWeight;
    public String userSize;
    public String buySize;
    public String buyColor;
    public String tinyScores;

    public ProductLabelModel productLabelModel;

    public SuntanEvaluateModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name ahead of the contents and also accepts null, in
        // which case readParcelable gives back null.
        dest.writeParcelable(this.productLabelModel, flags);
        dest.writeString(this.orderId);
        dest.writeInt(this.score);
        dest.writeString(this.remark);
        dest.writeString(this.userHeight);
        dest.writeString(this.userWeight);
        dest.writeString(this.userSize);
        dest.writeString(this.buySize);
        dest.writeString(this.buyColor);
        dest.writeString(this.tinyScores);
    }

    public SuntanEvaluateModel(Parcel in) {
        // ProductLabelModel's class loader lets the Parcel resolve the stored class name to
        // ProductLabelModel.CREATOR.
        this.productLabelModel = in.readParcelable(
                ProductLabelModel.class.getClassLoader());
        this.orderId = in.readString();
        this.score = in.readInt();
        this.remark = in.readString();
        this.userHeight = in.readString();
        this.userWeight = in.readString();
        this.userSize = in.readString();
        this.buySize = in.readString();
        this.buyColor = in.readString();
        this.tinyScores = in.readString();
    }

    public static final Parcelable.Creator<SuntanEvaluateModel> CREATOR = new Parcelable.Creator<SuntanEvaluateModel>() {
        @Override
        public SuntanEvaluateModel createFromParcel(Parcel source) {
            return new SuntanEvaluateModel(source);
        }

        @Override
        public SuntanEvaluateModel[] newArray(int size) {
            return new SuntanEvaluateModel[size];
        }
    };
}
