/*
 * Holds two strings, acm with a getter and setter and detailExtMap as a plain field. writeToParcel
 * copies them in the order acm then detailExtMap, and the Parcel constructor reads them back in
 * that same order.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtModel implements Parcelable {
    public String acm;
    public String detailExtMap;

    public String getAcm() {
        return acm;
    }

    public void setAcm(String acm) {
        this.acm = acm;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.acm);
        dest.writeString(this.detailExtMap);
    }

    public ExtModel() {
    }

    public ExtModel(Parcel in) {
        this.acm = in.readString();
        this.detailExtMap = in.readString();
    }

    public static final Parcelable.Creator<ExtModel> CREATOR = new Parcelable.Creator<ExtModel>() {
        public ExtModel createFromParcel(Parcel source) {
            return new ExtModel(source);
        }

        public ExtModel[] newArray(int size) {
            return new ExtModel[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
