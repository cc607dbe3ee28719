/*
 * Parcelable tip attached to a logistics entry, holding a title, a type code and a target string.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class AvoidBackLogisticTip implements Parcelable {
    public String title;
    /**
     * 1--填写顺丰单号 2--跳链接
     */
    public int type;
    public String target;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out as title, type, target; the Parcel constructor must read them in exactly
        // this order, or later values shift into the wrong fields.
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.target);
    }

    public AvoidBackLogisticTip() {
    }

    public AvoidBackLogisticTip(Parcel in) {
        this.title = in.readString();
        this.type = in.readInt();
        this.target = in.readString();
    }

    public static final Creator<AvoidBackLogisticTip> CREATOR = new Creator<AvoidBackLogisticTip>() {
        @Override
        public AvoidBackLogisticTip createFromParcel(Parcel source) {
            // Reached through readParcelable in LogisticsModel to rebuild its targetVO field.
            return new AvoidBackLogisticTip(source);
        }

        @Override
        public AvoidBackLogisticTip[] newArray(int size) {
            return new AvoidBackLogisticTip[size];
        }
    };
}
