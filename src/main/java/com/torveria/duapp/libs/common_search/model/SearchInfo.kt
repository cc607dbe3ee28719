/*
 * Holds the parameters of one search: the query text plus optional context such as source, tab,
 * filters, tracking and coupon data, nearly all defaulted so a caller can pass only the content.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.model.CommunitySearch.SearchRequestAlgoCustomParam

/**
 * Only constructor properties count in equals, hashCode, toString and copy, and searchKeySource
 * and routerUrl can change after creation, which changes equality.
 */
data class SearchInfo(
        val searchContent: String,
        val showTitle: String = "",
        val suggestRequestId: String = "",
        val communitySearchId: String = "",
        val bigSearchKeyWordType: String = "",
        val recommendOriginContent: String = "",
        val recommendPosition: Int = 0,
        val searchSource: String = "",
        var searchKeySource: String = "",
        val originSelectedTabId: String = "",
        val pushType: Int = 0,//	PUSH推送跳转类别
        val searchTitleModels: ArrayList<SearchTitleModel>? = ArrayList(),
        val searchSessionId: String = "",
        val needAnim: Boolean = true,
        val scene: String = "",
        val sourcePage: String = "",
        val topCspu: String = "",
        val initFilter: String = "",
        val originSearch: Boolean = false,
        val acm: String = "",
        var routerUrl: String = "",
        val subContentSearch: String = "",
        val suggestWordTag: String = "",
        val pullDownFilterLabel: String = "",//下拉筛选标签
        val searchWordTag: String = "",
        val displayWord: String = "",//实际搜的词
        val requestId:String = "",
        val guessType:String = "",
        val newTag: String = "",
        val shadingWordsCouponInfo: String? = null,//蒙层优惠券信息
        val simplifyStyle: Boolean = false,
        val capsule: SearchSuggestCapsule? = null,
        val communityAlgoCustomParam: SearchRequestAlgoCustomParam? = null,
        val newCouponInfo: String? = null,
        val couponTrackInfo: String? = null
) {
    // Set at construction from the wall clock and kept outside equality, so copy() gets a fresh
    // value, and instances created within the same millisecond share one.
    var uniqueRequestId: Long = System.currentTimeMillis()
}
