/*
 * Parcelable holder for four GL description strings: renderer, vendor, version and extensions. The
 * collector code caches it in MMKV under gpuInfo. writeToParcel, readFromParcel and the Parcel
 * constructor all use the same field order, and they must keep it, or the fields come back
 * swapped.
 */
package com.torveria.duapp.common.base.delegate.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class GpuInfo implements Parcelable {
    /**
     * CREATOR rebuilds instances through the Parcel constructor; because Creator is used as a raw
     * type, createFromParcel is declared to return Object.
     */
    public static final Creator<GpuInfo> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new GpuInfo(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new GpuInfo[i];
        }
    };
    private String glExtensions;
    private String glRenderer;
    private String glVendor;
    private String glVersion;

    public GpuInfo(String glRenderer, String glVendor, String glVersion, String glExtensions) {
        this.glRenderer = glRenderer;
        this.glVendor = glVendor;
        this.glVersion = glVersion;
        this.glExtensions = glExtensions;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * True only when all four strings are null or empty. A single non-empty field is enough for
     * the lifecycle callback to accept a cached value.
     */
    public boolean empty() {
        return TextUtils.isEmpty(this.glRenderer) && TextUtils.isEmpty(this.glVendor) && TextUtils.isEmpty(this.glVersion) && TextUtils.isEmpty(this.glExtensions);
    }

    public String getGlExtensions() {
        return this.glExtensions;
    }

    public String getGlRenderer() {
        return this.glRenderer;
    }

    public String getGlVendor() {
        return this.glVendor;
    }

    public String getGlVersion() {
        return this.glVersion;
    }

    /**
     * Overwrites all four fields in place, reading from the parcel's current position in write
     * order.
     */
    public void readFromParcel(Parcel parcel) {
        this.glRenderer = parcel.readString();
        this.glVendor = parcel.readString();
        this.glVersion = parcel.readString();
        this.glExtensions = parcel.readString();
    }

    @Override
    public String toString() {
        // Null fields print as "null" inside the quotes.
        StringBuilder sb = new StringBuilder("GpuInfo{glRenderer='");
        sb.append(this.glRenderer);
        sb.append("', glVendor='");
        sb.append(this.glVendor);
        sb.append("', glVersion='");
        sb.append(this.glVersion);
        sb.append("', glExtensions='");
        sb.append(this.glExtensions);
        sb.append("'}");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.glRenderer);
        parcel.writeString(this.glVendor);
        parcel.writeString(this.glVersion);
        parcel.writeString(this.glExtensions);
    }

    public GpuInfo(Parcel parcel) {
        this.glRenderer = parcel.readString();
        this.glVendor = parcel.readString();
        this.glVersion = parcel.readString();
        this.glExtensions = parcel.readString();
    }
}
