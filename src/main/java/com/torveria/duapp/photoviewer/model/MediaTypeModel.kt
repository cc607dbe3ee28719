/*
 * Holds an immutable media type code, image URL, optional parcelable extra and vertical offset
 * that defaults to 0.
 */
package com.torveria.duapp.photoviewer.model

import android.os.Parcelable

data class MediaTypeModel(
    val type: Int,
    val imgUrl: String,
    val customData: Parcelable? = null,
    val outOffsetY: Int = 0
)
