/*
 * Holds a status code, access-key credentials with their expiry text and security token, and a CDN
 * host, bucket name and endpoint. It moves them across Parcels with writeToParcel and the Parcel
 * constructor, which list the fields in the same order.
 */
package com.torveria.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AliToken implements Parcelable {
    public int StatusCode;
    public String AccessKeyId;
    public String AccessKeySecret;
    public String Expiration;
    public String SecurityToken;
    public String cdnHost;
    public String bucketName;
    public String endpoint;

    public AliToken() {
    }

    public AliToken(Parcel in) {
        // Reads one int and then seven strings in the order writeToParcel writes them; any string
        // written as null comes back null.
        StatusCode = in.readInt();
        AccessKeyId = in.readString();
        AccessKeySecret = in.readString();
        Expiration = in.readString();
        SecurityToken = in.readString();
        cdnHost = in.readString();
        bucketName = in.readString();
        endpoint = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(StatusCode);
        dest.writeString(AccessKeyId);
        dest.writeString(AccessKeySecret);
        dest.writeString(Expiration);
        dest.writeString(SecurityToken);
        dest.writeString(cdnHost);
        dest.writeString(bucketName);
        dest.writeString(endpoint);
    }

    /**
     * The Android Parcelable contract rebuilds AliToken instances through this CREATOR, which
     * calls the Parcel constructor.
     */
    public static final Creator<AliToken> CREATOR = new Creator<AliToken>() {
        @Override
        public AliToken createFromParcel(Parcel source) {
            return new AliToken(source);
        }

        @Override
        public AliToken[] newArray(int size) {
            return new AliToken[size];
        }
    };
}
