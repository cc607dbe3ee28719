/*
 * Bundles an operator code, a security phone string and privacy and slogan display text as a
 * Parcelable so it can travel between Android components. writeToParcel and the Parcel constructor
 * must keep the same field order: one int followed by four strings.
 */
package com.torveria.duapp.libs.seller_rn.onekey

import android.os.Parcel
import android.os.Parcelable

data class OneKeyInfo(
    val operatorCode: Int,
    val securityPhone: String,
    val privacyUrl: String,
    val privacyName: String,
    val slogan: String
) : Parcelable {
    /**
     * A null string read from the parcel becomes "", which keeps the non-null String properties
     * valid.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(operatorCode)
        parcel.writeString(securityPhone)
        parcel.writeString(privacyUrl)
        parcel.writeString(privacyName)
        parcel.writeString(slogan)
    }

    companion object CREATOR : Parcelable.Creator<OneKeyInfo> {
        override fun createFromParcel(parcel: Parcel): OneKeyInfo {
            return OneKeyInfo(parcel)
        }

        override fun newArray(size: Int): Array<OneKeyInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because none of the fields are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
