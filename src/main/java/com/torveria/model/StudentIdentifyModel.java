/*
 * Holds a real name, an id-card number, an audit state and an isReal int. The name and id-card
 * getters return an empty string in place of null, while the parcel code copies the raw fields.
 * Its Parcel constructor reads fields in the order writeToParcel writes them.
 */
package com.torveria.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentIdentifyModel implements Parcelable {
    private String trueName;
    private String idCard;
    private int auditState;
    /**
     * Public with no getter or setter, unlike the other three fields, and still included in the
     * Parcel data.
     */
    public int isReal;

    public int getAuditState() {
        return auditState;
    }

    public String getIdCard() {
        // Returns "" when idCard is null; writeToParcel writes the raw field, so a null still
        // travels as null.
        return idCard == null ? "" : idCard;
    }

    public String getTrueName() {
        // Same null-to-empty rule as getIdCard, applied to trueName.
        return trueName == null ? "" : trueName;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads them: trueName, idCard, auditState, isReal.
        dest.writeString(this.trueName);
        dest.writeString(this.idCard);
        dest.writeInt(this.auditState);
        dest.writeInt(this.isReal);
    }

    public StudentIdentifyModel() {
    }

    /**
     * Reads trueName, idCard, auditState and isReal, so null strings stay null until read through
     * the getters.
     */
    public StudentIdentifyModel(Parcel in) {
        this.trueName = in.readString();
        this.idCard = in.readString();
        this.auditState = in.readInt();
        this.isReal = in.readInt();
    }

    public static final Creator<StudentIdentifyModel> CREATOR = new Creator<StudentIdentifyModel>() {
        @Override
        public StudentIdentifyModel createFromParcel(Parcel source) {
            return new StudentIdentifyModel(source);
        }

        @Override
        public StudentIdentifyModel[] newArray(int size) {
            return new StudentIdentifyModel[size];
        }
    };
}
