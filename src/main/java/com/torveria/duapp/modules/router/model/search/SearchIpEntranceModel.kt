/*
 * Holds one parcelable search entry: display text, a routing link, subtitle and module lists, and
 * trend fields that showTrend checks.
 */
package com.torveria.duapp.modules.router.model.search

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchIpEntranceModel(
    val logoUrl: String?,
    val name: String?,
    val routerUrl: String?,
    val subTitles: List<SearchIpEntranceSubTitle>?,
    val trendText: String?,
    val trendType: String?,
    val modules: List<SearchIpEntranceItem>?,
    val extInfo: String?,
    val bizTypeName: String?,
    val bizTypeId: String?,
    val type: Int? = null,
    val id: Long? = null,
    val styleType: Int
) : Parcelable {
    /**
     * Needs a non-empty trendText and a trendType of exactly "1" or "2"; a null trendType, or one
     * of "3", returns false.
     */
    fun showTrend(): Boolean = !trendText.isNullOrEmpty() && trendType in listOf("1", "2")
}
