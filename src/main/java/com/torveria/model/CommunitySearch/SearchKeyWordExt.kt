/*
 * Bundles PreDynamicInfo, ProductInfo, HistorySearch and a nullable string into one Parcelable;
 * each part defaults to null and may be absent.
 */
package com.torveria.model.CommunitySearch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize can write the nested model fields because each of them is itself a Parcelize
 * Parcelable.
 */
@Parcelize
data class SearchKeyWordExt(
    val preDynamicInfo: PreDynamicInfo? = null,
    val productInfo: ProductInfo? = null,
    val historySearch: HistorySearch? = null,
    val everySearch: String? = null
) : Parcelable
