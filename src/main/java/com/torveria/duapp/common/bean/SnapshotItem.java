/*
 * Pairs a file path with an EditParamsHash and carries both through a Parcel, nesting the hash as
 * its own Parcelable ahead of the path string.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class SnapshotItem implements Parcelable {
    /**
     * Starts as an empty string, but both constructors overwrite it, so a null passed in or read
     * back replaces the default.
     */
    public String path = "";
    public EditParamsHash editHash;

    public SnapshotItem(EditParamsHash editHash, String path) {
        this.editHash = editHash;
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(this.editHash, flags);
        dest.writeString(this.path);
    }

    public SnapshotItem(Parcel in) {
        // The class loader of EditParamsHash is passed so the nested object's class can be found
        // when it is unparceled. A null editHash that was written comes back null.
        this.editHash = in.readParcelable(EditParamsHash.class.getClassLoader());
        this.path = in.readString();
    }

    public static final Parcelable.Creator<SnapshotItem> CREATOR = new Parcelable.Creator<SnapshotItem>() {
        @Override
        public SnapshotItem createFromParcel(Parcel source) {
            return new SnapshotItem(source);
        }

        @Override
        public SnapshotItem[] newArray(int size) {
            return new SnapshotItem[size];
        }
    };
}
