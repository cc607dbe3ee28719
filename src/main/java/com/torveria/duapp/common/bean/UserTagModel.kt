/*
 * A mutable tag with an integer type (default -1) and a nullable name (default empty), parceled by
 * hand; the Parcel constructor reads the int and then the string, in the same order as
 * writeToParcel writes them.
 */
package com.torveria.duapp.common.bean

import android.os.Parcel
import android.os.Parcelable

class UserTagModel(
    var type: Int = -1,
    var name: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserTagModel> {
        override fun createFromParcel(parcel: Parcel): UserTagModel {
            return UserTagModel(parcel)
        }

        override fun newArray(size: Int): Array<UserTagModel?> {
            return arrayOfNulls(size)
        }
    }
}
