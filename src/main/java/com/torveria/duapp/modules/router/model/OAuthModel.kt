/*
 * Bundles an OAuth request's app identity, redirect target, tokens, user details, state and
 * requested scopes into a Parcelable so it can pass between Android components. The Parcel
 * constructor must read fields in the same order that writeToParcel writes them, because the
 * parcel holds no field names. CREATOR links that constructor to Android's unparcelling.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OAuthModel(
    val appId: String?,
    val packageName: String?,
    val launchName: String?,
    val appName: String?,
    val redirectAction: String?,
    val redirectUri: String?,
    var loginToken: String?,
    var cookieToken: String?,
    var phone: String?,
    var nickName: String?,
    val state: String?,
    var oAuthScopeList: MutableList<OAuthScope>? = null

) : Parcelable {
    /**
     * Reads fields back in write order; a null written for any string except launchName and state
     * comes back as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.createTypedArrayList(OAuthScope)) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeString(packageName)
        parcel.writeString(launchName)
        parcel.writeString(appName)
        parcel.writeString(redirectAction)
        parcel.writeString(redirectUri)
        parcel.writeString(loginToken)
        parcel.writeString(cookieToken)
        parcel.writeString(phone)
        parcel.writeString(nickName)
        parcel.writeString(state)
        // The scope list is written last and read back through OAuthScope's creator, and a null
        // list stays null.
        parcel.writeTypedList(oAuthScopeList)
    }

    companion object CREATOR : Parcelable.Creator<OAuthModel> {

        override fun createFromParcel(parcel: Parcel): OAuthModel {
            return OAuthModel(parcel)
        }

        override fun newArray(size: Int): Array<OAuthModel?> {
            return arrayOfNulls(size)
        }

    }

}
