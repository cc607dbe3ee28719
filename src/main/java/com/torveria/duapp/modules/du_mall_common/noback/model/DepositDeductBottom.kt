/*
 * Holds the text and jump link for the bottom area about deposit deduction.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DepositDeductBottom(
    val content: String? = null,
    val jumpUrl: String? = null
) : Parcelable
