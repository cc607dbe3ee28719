/*
 * Holds a nullable path with seqIn and seqOut, both zero unless set.
 */
package com.torveria.duapp.stream.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable
import kotlin.jvm.JvmOverloads

/**
 * Parcelize generates the Parcelable code, and JvmOverloads gives Java callers shorter
 * constructors, including a no-argument one.
 */
@Parcelize
data class StickerModel @JvmOverloads constructor(
    var path: String? = null,
    var seqIn: Int = 0,
    var seqOut: Int = 0
) : Parcelable, Serializable
