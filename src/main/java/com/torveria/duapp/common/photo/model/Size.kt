/*
 * Parcelable integer width and height pair; Size() with no arguments gives zero by zero.
 */
package com.torveria.duapp.common.photo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Size(
    val w: Int = 0,
    val h: Int = 0
) : Parcelable
