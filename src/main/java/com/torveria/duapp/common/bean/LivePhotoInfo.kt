/*
 * Extends LivePhoto with editing state and hand-written Parcelable support. The Parcel constructor
 * reads fields in the same order writeToParcel writes them, and CREATOR rebuilds instances through
 * it. Equality and hashing use only path, edited, disabled and url.
 */
package com.torveria.duapp.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 可编辑图片数据类
 */
open class LivePhotoInfo(width: Int = 0,
                         height: Int = 0,
                         duration: Int? = null,
                         url: String? = null,
                         type: String? = null,
                         asset: String? = null,
                         var targetPath: String? = null,
                         var path: String? = null,
                         var edited: Boolean = false,
                         //是否在nft使用状态 true-在nft使用中, false-不在nft使用中
                         var disabled: Boolean = false) : LivePhoto(width, height, url, duration, type, asset), Parcelable {
    /**
     * Reads three ints, five strings and two bytes, matching writeToParcel. Duration never comes
     * back null, because a null duration is written as 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte())

    /**
     * Copies every constructor field; urls is not passed, so it stays null in the copy.
     */
    fun copy(): LivePhotoInfo {
        return LivePhotoInfo(width = width,
                height = height,
                url = url,
                duration = duration,
                type = type,
                asset = asset,
                targetPath = targetPath,
                path = path,
                edited = edited,
                disabled = disabled)
    }

    /**
     * Width, height, duration, type, asset and targetPath are ignored, so instances differing only
     * there compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other == null || other !is LivePhotoInfo -> false
            path == other.path && edited == other.edited && disabled == other.disabled && url == other.url -> true
            else -> false
        }
    }

    /**
     * Combines the same four fields equals compares, keeping equal instances on equal hashes; a
     * null path or url contributes 0.
     */
    override fun hashCode(): Int {
        var result = path?.hashCode() ?: 0
        result = 31 * result + edited.hashCode()
        result = 31 * result + disabled.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    /**
     * The urls list is not written, so an instance read back has urls null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(duration ?: 0)
        parcel.writeString(url)
        parcel.writeString(type)
        parcel.writeString(asset)
        parcel.writeString(targetPath)
        parcel.writeString(path)
        // Each boolean is one byte, 1 or 0; the reader treats any non-zero byte as true.
        parcel.writeByte(if (edited) 1 else 0)
        parcel.writeByte(if (disabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable contract looks up a static field named CREATOR, which this companion
     * supplies.
     */
    companion object CREATOR : Parcelable.Creator<LivePhotoInfo> {
        override fun createFromParcel(parcel: Parcel): LivePhotoInfo {
            return LivePhotoInfo(parcel)
        }

        override fun newArray(size: Int): Array<LivePhotoInfo?> {
            return arrayOfNulls(size)
        }
    }
}
