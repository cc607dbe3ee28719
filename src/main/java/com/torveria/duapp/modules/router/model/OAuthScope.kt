/*
 * Pairs a scope identifier with its description, mapped from the JSON keys resourceItem and
 * description, and carries a checked flag across parcels.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OAuthScope(
    @SerializedName(value = "description")
    val content: String?,
    @SerializedName(value = "resourceItem")
    val scope: String?
) : Parcelable {
    /**
     * Reads in write order, so null strings return as empty strings, and any nonzero third byte
     * means checked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?:"",
        parcel.readString() ?:"") {
        isChecked = parcel.readByte() != 0.toByte()
    }

    /**
     * Gson skips this transient field, so the flag travels only through the parcel byte.
     */
    @Transient
    var isChecked: Boolean? = true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(scope)
        // only an explicit false is written as unchecked
        parcel.writeByte(if (isChecked != false) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OAuthScope> {
        override fun createFromParcel(parcel: Parcel): OAuthScope {
            return OAuthScope(parcel)
        }

        override fun newArray(size: Int): Array<OAuthScope?> {
            return arrayOfNulls(size)
        }
    }
}
