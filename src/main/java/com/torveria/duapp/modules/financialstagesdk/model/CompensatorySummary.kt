/*
 * Parcelable ApplyListItem holding a title and a nullable list of title/value summary rows, both
 * defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import listitem.ApplyListItem

@Parcelize
data class CompensatorySummary(
    val title: String? = null,
    val compensatorySummaryList: List<CompensatorySummaryListItem>? = null
): Parcelable,
    ApplyListItem
