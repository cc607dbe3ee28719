/*
 * Parcelable integer x/y pair; Point() with no arguments yields zero for both.
 */
package com.torveria.duapp.common.photo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Point(
    val x: Int = 0,
    val y: Int = 0
) : Parcelable
