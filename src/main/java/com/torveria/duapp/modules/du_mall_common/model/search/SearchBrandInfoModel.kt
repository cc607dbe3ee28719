/*
 * Carries brand details for a search result as a Parcelable value.
 */
package com.torveria.duapp.modules.du_mall_common.model.search

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code; every property may be null.
 */
@Parcelize
data class SearchBrandInfoModel(
    val logoUrl: String?,
    val name: String?,
    val productContent: String?,
    val attentionContent: String?,
    val show: Boolean?,
    val brandId: Long?,
    val type: String?
) : Parcelable
