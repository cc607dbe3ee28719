/*
 * Holds a user's cash balance and frozen balance as longs and moves them across Android Parcels.
 * It also offers a static helper that turns a float amount into display text with no grouping.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.NumberFormat;
import java.util.Locale;

public class UsersCashBalanceModel implements Parcelable {
    public long cashBalance;
    //冻结余额
    public long cashFreezeBalance;

    /**
     * An integer format normally drops all fractions, so allowing two digits is what keeps
     * decimals. For example, 1234.5f gives "1234.5", and 3f gives "3" with no trailing zeros and
     * no thousands separator.
     */
    public static String format(float money) {
        NumberFormat nf = NumberFormat.getIntegerInstance(Locale.CHINA);
        //最多保留两位小数
        nf.setMaximumFractionDigits(2);
        //不使用分组显示
        nf.setGroupingUsed(false);
        return nf.format(money);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is cashBalance first and then cashFreezeBalance. The Parcel constructor
        // must read them back in this order.
        dest.writeLong(this.cashBalance);
        dest.writeLong(this.cashFreezeBalance);
    }

    public UsersCashBalanceModel() {
    }

    public UsersCashBalanceModel(Parcel in) {
        this.cashBalance = in.readLong();
        this.cashFreezeBalance = in.readLong();
    }

    public static final Creator<UsersCashBalanceModel> CREATOR = new Creator<UsersCashBalanceModel>() {
        @Override
        public UsersCashBalanceModel createFromParcel(Parcel source) {
            return new UsersCashBalanceModel(source);
        }

        @Override
        public UsersCashBalanceModel[] newArray(int size) {
            return new UsersCashBalanceModel[size];
        }
    };
}
