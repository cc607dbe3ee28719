/*
 * Holds credentials and storage settings for an upload: key id and secret, security token,
 * endpoint, CDN URL, bucket, buffer path, a security key and a base name. Instances are built only
 * from a Parcel here. The constructor reads the nine strings in the same order writeToParcel
 * writes them.
 */
package com.torveria.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IdCardAliToken implements Parcelable {
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String endpoint;
    public String cdnUrl;
    public String bucket;
    public String bufferPath;
    public String securityKey;
    public String baseName;

    /**
     * This is the only constructor, so code that needs an instance must get it from a Parcel
     * through CREATOR; a null field reads back as null.
     */
    public IdCardAliToken(Parcel in) {
        accessKeyId = in.readString();
        accessKeySecret = in.readString();
        securityToken = in.readString();
        endpoint = in.readString();
        cdnUrl = in.readString();
        bucket = in.readString();
        bufferPath = in.readString();
        securityKey = in.readString();
        baseName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor; every field is a string, so a swap
        // would not fail but would put values in the wrong fields.
        dest.writeString(accessKeyId);
        dest.writeString(accessKeySecret);
        dest.writeString(securityToken);
        dest.writeString(endpoint);
        dest.writeString(cdnUrl);
        dest.writeString(bucket);
        dest.writeString(bufferPath);
        dest.writeString(securityKey);
        dest.writeString(baseName);
    }

    public static final Creator<IdCardAliToken> CREATOR = new Creator<IdCardAliToken>() {
        @Override
        public IdCardAliToken createFromParcel(Parcel in) {
            return new IdCardAliToken(in);
        }

        @Override
        public IdCardAliToken[] newArray(int size) {
            return new IdCardAliToken[size];
        }
    };
}
