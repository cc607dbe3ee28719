/*
 * Holds the viewer's current page index, its source type and two flags as one Parcelable value,
 * with a default for each field.
 */
package com.torveria.duapp.photoviewer.model

import android.os.Parcelable

import com.torveria.duapp.photoviewer.api.config.SourceType

import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoPageModel(
    var currentPage: Int = 0,
    var sourceType: SourceType = SourceType.SaveImgDialog,
    var isForum: Boolean = false,
    var canShakeShowSimilar: Boolean = false
) : Parcelable
