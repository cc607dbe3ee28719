/*
 * Parcelable task text: a nullable title and description plus an optional hyperlink list, with
 * parceling generated by @Parcelize.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TaskContentResponse(
    val desc: String?,
    val title: String?,
    val hyperlink: List<TextHyperlinkModel>? = null,
) : Parcelable
