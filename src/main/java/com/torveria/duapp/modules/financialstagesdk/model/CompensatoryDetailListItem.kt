/*
 * One Parcelable detail row with dateView and amountView strings, a numeric Long amount defaulting
 * to 0, and nullable bizNo and bizScene.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompensatoryDetailListItem(
    val title: String? = null,
    val dateView: String? = null,
    val amountView: String? = null,
    val amount: Long = 0,
    val bizNo: String? = null,
    val bizScene: String? = null
): Parcelable
