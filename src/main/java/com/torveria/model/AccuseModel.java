/*
 * Carries one complaint option: its id and code, title, input placeholder, int flags for showing
 * or requiring text and images, a reason value and a nested ReportSelectModel. Instances cross
 * process or component boundaries as Parcels. The CREATOR rebuilds them through the Parcel
 * constructor, which must read fields in exactly the order writeToParcel writes them. That order
 * differs from the order the fields are declared in.
 */
package com.torveria.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torveria.model.report.ReportSelectModel;

public class AccuseModel implements Parcelable {
    public long   accuseId;
    public String accuseCode;
    public String title;
    public int    text_required;
    public int    img_show;
    public int    img_required;
    public int    text_show;
    public int    complaintReason;
    public String placeholder;
    public ReportSelectModel select;

    public AccuseModel() {
    }

    public static final Creator<AccuseModel> CREATOR = new Creator<AccuseModel>() {
        @Override
        public AccuseModel createFromParcel(Parcel source) {
            return new AccuseModel(source);
        }

        @Override
        public AccuseModel[] newArray(int size) {
            return new AccuseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(accuseId);
        dest.writeString(accuseCode);
        dest.writeString(title);
        dest.writeInt(text_required);
        // img_required and placeholder come before text_show and img_show here, unlike the field
        // declarations; changing this sequence without the same change in the Parcel constructor
        // shifts every later value.
        dest.writeInt(img_required);
        dest.writeString(placeholder);
        dest.writeInt(text_show);
        dest.writeInt(img_show);
        dest.writeInt(complaintReason);
        dest.writeParcelable(select , flags);
    }

    public AccuseModel(Parcel in) {
        accuseId = in.readLong();
        accuseCode = in.readString();
        title = in.readString();
        text_required = in.readInt();
        img_required = in.readInt();
        placeholder = in.readString();
        text_show = in.readInt();
        img_show = in.readInt();
        complaintReason = in.readInt();
        // Uses ReportSelectModel's class loader so Parcel can find that type's CREATOR; a null
        // select written by writeParcelable reads back as null.
        select = in.readParcelable(ReportSelectModel.class.getClassLoader());
    }
}
