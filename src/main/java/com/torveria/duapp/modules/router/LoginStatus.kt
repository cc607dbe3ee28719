/*
 * Wraps an integer login status (0 not logged in, 1 logging in, 2 logged in), where any other
 * value matches none of the checks, and parcels it as a single int.
 */
package com.torveria.duapp.modules.router

import android.os.Parcel
import android.os.Parcelable

class LoginStatus(
    val status: Int
) : Parcelable {

    /**
     * Mirrors writeToParcel, which writes only the status int.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())

    /**
     * 是否已登录
     */
    fun isLogged(): Boolean {
        return status == 2
    }

    /**
     * 是否正在登录中
     */
    fun isLogging(): Boolean {
        return status == 1
    }

    /**
     * 是否未登录
     */
    fun isUnLogged(): Boolean {
        return status == 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR for Android's Parcelable lookup.
     */
    companion object CREATOR : Parcelable.Creator<LoginStatus> {
        override fun createFromParcel(parcel: Parcel): LoginStatus {
            return LoginStatus(parcel)
        }

        override fun newArray(size: Int): Array<LoginStatus?> {
            return arrayOfNulls(size)
        }
    }
}
