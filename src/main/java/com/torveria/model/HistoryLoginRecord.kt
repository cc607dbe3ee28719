/*
 * Holds a saved login record that Gson fills from JSON keys such as userId and mobile, and that
 * moves between Android components as a Parcelable. Nullable private fields are exposed through
 * getters that fall back to an empty string or false. The parcel constructor reads fields back in
 * the same order writeToParcel writes them.
 */
package com.torveria.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HistoryLoginRecord(
    @SerializedName("userId")
    private val pUserId: String?,
    @SerializedName("icon")
    private val pAvatarUrl: String?,
    @SerializedName("nickname")
    private val pAccount: String?,
    @SerializedName("mobile")
    private val pPhone: String?,
    @SerializedName("openId")
    private val pOpenId: String?,
    @SerializedName("loginType")
    private val pLoginType: String?,//登录方式
    @SerializedName("useNameFlag")
    private val pUseNameFlag: Boolean?,
    var securityPhone: String?
) : Parcelable {

    /**
     * Each getter turns a missing or null JSON value into "" (false for useNameFlag), so callers
     * never see null; securityPhone alone stays nullable.
     */
    val userId: String
        get() = pUserId ?: ""
    val avatarUrl: String
        get() = pAvatarUrl ?: ""
    val account: String
        get() = pAccount ?: ""
    val phone: String
        get() = pPhone ?: ""
    val openId: String
        get() = pOpenId ?: ""
    val loginType: String
        get() = pLoginType ?: ""
    val useNameFlag: Boolean
        get() = pUseNameFlag ?: false

    /**
     * Reads must follow exactly the order used in writeToParcel, so adding or moving a field means
     * changing both places together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pUserId)
        parcel.writeString(pAvatarUrl)
        parcel.writeString(pAccount)
        parcel.writeString(pPhone)
        parcel.writeString(pOpenId)
        parcel.writeString(pLoginType)
        // Writes the defaulted getter value, so a null pUseNameFlag comes back as false after a
        // parcel round trip.
        parcel.writeByte(if (useNameFlag) 1 else 0)
        parcel.writeString(securityPhone)
    }

    override fun describeContents(): Int {
        return 0
    }
    
    companion object CREATOR : Parcelable.Creator<HistoryLoginRecord> {
        override fun createFromParcel(parcel: Parcel): HistoryLoginRecord {
            return HistoryLoginRecord(parcel)
        }

        override fun newArray(size: Int): Array<HistoryLoginRecord?> {
            return arrayOfNulls(size)
        }
    }
}
