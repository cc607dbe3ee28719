/*
 * Parcelable deposit rule with min and max bounds, a value and a comment text.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall;

import android.os.Parcel;
import android.os.Parcelable;

// 保证金规则
public class DepositRuleModel  implements Parcelable {
    public int min;
    public int value;
    public String comment;
    public int max;

    public DepositRuleModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as min, value, comment, max: the comment sits between the ints, so the Parcel
        // constructor must read a string third and max last.
        dest.writeInt(this.min);
        dest.writeInt(this.value);
        dest.writeString(this.comment);
        dest.writeInt(this.max);
    }

    public DepositRuleModel(Parcel in) {
        this.min = in.readInt();
        this.value = in.readInt();
        this.comment = in.readString();
        this.max = in.readInt();
    }

    public static final Creator<DepositRuleModel> CREATOR = new Creator<DepositRuleModel>() {
        @Override
        public DepositRuleModel createFromParcel(Parcel source) {
            // Each call builds a new model by reading the four fields in write order.
            return new DepositRuleModel(source);
        }

        @Override
        public DepositRuleModel[] newArray(int size) {
            return new DepositRuleModel[size];
        }
    };
}
