/*
 * Holds one pending-review entry, an audit type code and an optional reason text, and parcels it
 * by hand: writeToParcel writes type and then reasonDesc, and the Parcel constructor must read
 * them back in that same order.
 */
package com.torveria.duapp.common.bean

import android.os.Parcel
import android.os.Parcelable

data class UserInfoAuditStatus(
    val type: Int = 0,
    val reasonDesc: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(reasonDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoAuditStatus> {
        override fun createFromParcel(parcel: Parcel): UserInfoAuditStatus {
            return UserInfoAuditStatus(parcel)
        }

        override fun newArray(size: Int): Array<UserInfoAuditStatus?> {
            return arrayOfNulls(size)
        }
    }

}
