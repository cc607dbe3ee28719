/*
 * Carries one instalment term, its number and three fee amounts kept as strings, across Android
 * Parcels. writeToParcel writes the int first and then the three strings. The Parcel constructor
 * and readFromParcel both read them back in that same order, so a field added or reordered must
 * change in all three places.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class PeriodsDetailModel implements Parcelable {


    /**
     * 期数
     */
      public int currentTerm;
    /**
     * 期基础费
     */
      public String currentBaseFee;
    /**
     * 期手续费
     */
      public String currentRateFee;
    /**
     * 期总成本
     */
      public String currentTotalFee;

    public PeriodsDetailModel() {
    }
    /**
     * Reads in the order writeToParcel writes: term, base fee, rate fee, then total fee.
     */
    public PeriodsDetailModel(Parcel in) {
        currentTerm = in.readInt();
        currentBaseFee = in.readString();
        currentRateFee = in.readString();
        currentTotalFee = in.readString();
    }

    /**
     * Refills an existing instance with the same reads as the Parcel constructor, which lets one
     * object be reused.
     */
    public void readFromParcel(Parcel in) {
        currentTerm = in.readInt();
        currentBaseFee = in.readString();
        currentRateFee = in.readString();
        currentTotalFee = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currentTerm);
        dest.writeString(currentBaseFee);
        dest.writeString(currentRateFee);
        dest.writeString(currentTotalFee);
    }

    /**
     * Android uses this to rebuild instances from a Parcel. The array returned by newArray holds
     * only nulls.
     */
    public static final Creator<PeriodsDetailModel> CREATOR = new Creator<PeriodsDetailModel>() {
        @Override
        public PeriodsDetailModel createFromParcel(Parcel in) {
            return new PeriodsDetailModel(in);
        }
        @Override
        public PeriodsDetailModel[] newArray(int size) {
            return new PeriodsDetailModel[size];
        }
    };
}
