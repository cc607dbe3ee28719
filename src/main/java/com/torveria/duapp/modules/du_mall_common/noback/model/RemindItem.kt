/*
 * Parcelable reminder entry carrying text, a link, an optional Highlight and an integer sort value
 * that defaults to 0.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RemindItem(
    val code: String? = null,
    val name: String? = null,
    val content: String? = null,
    val url: String? = null,
    val sort: Int = 0,
    val highlight:Highlight?=null

):Parcelable
