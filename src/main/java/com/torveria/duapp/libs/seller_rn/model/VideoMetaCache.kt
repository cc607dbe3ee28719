/*
 * Carries a video's width, height, duration and size as a Parcelable so it can pass between
 * Android components. writeToParcel writes the four fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * change together.
 */
package com.torveria.duapp.libs.seller_rn.model

import android.os.Parcel
import android.os.Parcelable

data class VideoMetaCache(val width: Int,
                          val height: Int,
                          val duration: Double,
                          val size: Double): Parcelable {
    /**
     * Reads in the exact order writeToParcel writes: two ints, then two doubles; reordering either
     * side silently swaps width with height or duration with size.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeDouble(duration)
        parcel.writeDouble(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so the Android framework finds it when unparceling;
     * newArray returns an all-null array for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<VideoMetaCache> {
        override fun createFromParcel(parcel: Parcel): VideoMetaCache {
            return VideoMetaCache(parcel)
        }

        override fun newArray(size: Int): Array<VideoMetaCache?> {
            return arrayOfNulls(size)
        }
    }

}
