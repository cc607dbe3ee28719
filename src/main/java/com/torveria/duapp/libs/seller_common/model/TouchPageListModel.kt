/*
 * Parcelable wrapper for a nullable list of touch page strings; when no list is given, it stays
 * null rather than empty.
 */
package com.torveria.duapp.libs.seller_common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TouchPageListModel(
    val touchPageList: List<String>? = null
) : Parcelable
