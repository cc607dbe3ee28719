/*
 * Parcelable ApplyListItem holding a title and a nullable list of detail rows, both defaulting to
 * null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import listitem.ApplyListItem

@Parcelize
data class CompensatoryDetail(
    val title: String? = null,
    val compensatoryDetailList: List<CompensatoryDetailListItem>? = null
): Parcelable,
    ApplyListItem
