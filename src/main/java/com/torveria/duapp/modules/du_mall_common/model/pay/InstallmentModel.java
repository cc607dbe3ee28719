/*
 * Carries one installment channel's offer as a Parcel: tips, quota, status, support text, the list
 * of rate options and a repayment description. The Parcel constructor reads the fields in the
 * order writeToParcel writes them. calList is rebuilt through EPAIRateModel.CREATOR, so each
 * option parcels itself.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InstallmentModel implements Parcelable {
    public String tips;
    public int quota;
    public int status;
    public String supportTip;
    public List<EPAIRateModel> calList;
    public String repayDesc;

    public InstallmentModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tips);
        dest.writeInt(this.quota);
        dest.writeInt(this.status);
        dest.writeString(this.supportTip);
        // calList is the only nested data; writeTypedList stores its size, or a null marker,
        // before the elements.
        dest.writeTypedList(this.calList);
        dest.writeString(this.repayDesc);
    }

    public InstallmentModel(Parcel in) {
        this.tips = in.readString();
        this.quota = in.readInt();
        this.status = in.readInt();
        this.supportTip = in.readString();
        this.calList = in.createTypedArrayList(EPAIRateModel.CREATOR);
        this.repayDesc = in.readString();
    }

    public static final Parcelable.Creator<InstallmentModel> CREATOR = new Parcelable.Creator<InstallmentModel>() {
        public InstallmentModel createFromParcel(Parcel source) {
            return new InstallmentModel(source);
        }

        public InstallmentModel[] newArray(int size) {
            return new InstallmentModel[size];
        }
    };
}
