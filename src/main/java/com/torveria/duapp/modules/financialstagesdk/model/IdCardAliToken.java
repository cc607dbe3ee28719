/*
 * Carries nine public string fields across Android Parcel. The parcel constructor and
 * writeToParcel use one shared order, which differs from the declaration order.
 */
package com.torveria.duapp.modules.financialstagesdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IdCardAliToken implements Parcelable {
    public String accessKeyId;
    public String accessKeySecret;
    public String baseName;
    public String bucket;
    public String bufferPath;
    public String cdnUrl;
    public String endpoint;
    public String securityKey;
    public String securityToken;

    /**
     * Reads must mirror writeToParcel exactly. Swapping any two would, for example, put the
     * security token into endpoint.
     */
    public IdCardAliToken(Parcel parcel) {
        this.accessKeyId = parcel.readString();
        this.accessKeySecret = parcel.readString();
        this.securityToken = parcel.readString();
        this.endpoint = parcel.readString();
        this.cdnUrl = parcel.readString();
        this.bucket = parcel.readString();
        this.bufferPath = parcel.readString();
        this.securityKey = parcel.readString();
        this.baseName = parcel.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.accessKeyId);
        parcel.writeString(this.accessKeySecret);
        parcel.writeString(this.securityToken);
        parcel.writeString(this.endpoint);
        parcel.writeString(this.cdnUrl);
        parcel.writeString(this.bucket);
        parcel.writeString(this.bufferPath);
        parcel.writeString(this.securityKey);
        parcel.writeString(this.baseName);
    }

    /**
     * Parcelable requires this CREATOR to rebuild instances; newArray returns an array whose slots
     * are all null.
     */
    public static final Creator<IdCardAliToken> CREATOR = new Creator<IdCardAliToken>() {

        public IdCardAliToken createFromParcel(Parcel parcel) {
            return new IdCardAliToken(parcel);
        }

        public IdCardAliToken[] newArray(int i) {
            return new IdCardAliToken[i];
        }
    };
}
