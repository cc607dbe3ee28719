/*
 * Wraps a single content string so it can travel between Android components as a Parcel.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderCommentModel implements Parcelable {

    //内容
    public String content;

    /**
     * content stays null until assigned.
     */
    public OrderCommentModel(){

    }

    /**
     * Reads the only value writeToParcel writes, so a null content comes back as null.
     */
    public OrderCommentModel(Parcel in) {
        content = in.readString();
    }

    public static final Creator<OrderCommentModel> CREATOR = new Creator<OrderCommentModel>() {
        @Override
        public OrderCommentModel createFromParcel(Parcel in) {
            return new OrderCommentModel(in);
        }

        @Override
        public OrderCommentModel[] newArray(int size) {
            return new OrderCommentModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(content);
    }
}
