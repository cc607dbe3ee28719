/*
 * Carries storage credentials, hosts, endpoints and expiry values for a file, and lets Android
 * pass them between components as a Parcelable. writeToParcel flattens the fields into a Parcel,
 * and the Parcel constructor, reached through CREATOR.createFromParcel, reads them back. Both must
 * walk the same fifteen fields in the same order, since a Parcel stores no field names.
 */
package com.torveria.model

import android.os.Parcel
import android.os.Parcelable

data class OssInfoV2Data(
    val accessKeyId: String?,
    val accessKeySecret: String?,
    val securityToken: String?,
    val region: String?,
    val cdnHost: String?,
    val ossHost: String?,
    val endpoint: String?,
    val customEndpoint: String?,
    val speedEndPoint: String?,
    val expiration: Long,
    val expirationTime: String?,
    val file: String?,
    val bucketName: String? = null,
    val filePathSign: String? = null,
    val fileExpirationTime: Long
) : Parcelable {

    /**
     * Reads strings and longs in exactly the order writeToParcel writes them, so adding or
     * swapping a field on only one side shifts every later read onto the wrong value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong()
    )

    /**
     * Writes expiration as the tenth value and fileExpirationTime as the fifteenth, both as longs;
     * every other field is a nullable string, so a null is written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessKeyId)
        parcel.writeString(accessKeySecret)
        parcel.writeString(securityToken)
        parcel.writeString(region)
        parcel.writeString(cdnHost)
        parcel.writeString(ossHost)
        parcel.writeString(endpoint)
        parcel.writeString(customEndpoint)
        parcel.writeString(speedEndPoint)
        parcel.writeLong(expiration)
        parcel.writeString(expirationTime)
        parcel.writeString(file)
        parcel.writeString(bucketName)
        parcel.writeString(filePathSign)
        parcel.writeLong(fileExpirationTime)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "OssInfoV2Data(accessKeyId=$accessKeyId, accessKeySecret=$accessKeySecret, " +
            "securityToken=$securityToken, region=$region$cdnHost$ossHost, endpoint=$endpoint, " +
            "customEndpoint=$customEndpoint, speedEndPoint=$speedEndPoint, expiration=$expiration, " +
            "expirationTime=$expirationTime, file=$file, bucketName=$bucketName, " +
            "filePathSign=$filePathSign, fileExpirationTime=$fileExpirationTime)"
    }

    companion object CREATOR : Parcelable.Creator<OssInfoV2Data> {
        override fun createFromParcel(parcel: Parcel): OssInfoV2Data {
            return OssInfoV2Data(parcel)
        }

        override fun newArray(size: Int): Array<OssInfoV2Data?> {
            return arrayOfNulls(size)
        }
    }
}
