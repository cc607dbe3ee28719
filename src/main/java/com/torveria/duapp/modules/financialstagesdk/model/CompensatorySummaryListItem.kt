/*
 * One Parcelable summary row that pairs a nullable title with a nullable value string.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompensatorySummaryListItem(
    val title: String? = null,
    val value: String? = null
): Parcelable
