/*
 * Holds the isCross and isDutyFree flags, a tariff, a certification tip, an optional arrival time
 * and an origin country name, and parcels them in declaration order.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class CrossOrderConfirmModel implements Parcelable {

    public int isCross;
    public int tariff;
    public int isDutyFree;
    public String crossCertificationTips;
    /**
     * Boxed Integer so the arrival time can be absent, unlike the primitive ints declared beside
     * it.
     */
    public Integer estimatedArrivalTime;
    public String oriCountryName;

    public CrossOrderConfirmModel(){

    }

    public CrossOrderConfirmModel(Parcel in) {
        isCross = in.readInt();
        tariff = in.readInt();
        isDutyFree = in.readInt();
        crossCertificationTips = in.readString();
        // writeValue records a type tag before the value, so readValue gives back null for an
        // absent time and an Integer otherwise. The cast relies on that.
        estimatedArrivalTime = (Integer) in.readValue(Integer.class.getClassLoader());
        oriCountryName = in.readString();
    }

    public static final Creator<CrossOrderConfirmModel> CREATOR = new Creator<CrossOrderConfirmModel>() {
        @Override
        public CrossOrderConfirmModel createFromParcel(Parcel in) {
            return new CrossOrderConfirmModel(in);
        }

        @Override
        public CrossOrderConfirmModel[] newArray(int size) {
            return new CrossOrderConfirmModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(isCross);
        parcel.writeInt(tariff);
        parcel.writeInt(isDutyFree);
        parcel.writeString(crossCertificationTips);
        parcel.writeValue(estimatedArrivalTime);
        parcel.writeString(oriCountryName);
    }
}
