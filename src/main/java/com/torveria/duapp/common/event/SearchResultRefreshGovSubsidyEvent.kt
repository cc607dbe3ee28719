package com.torveria.duapp.common.event

/**
 * desc: 搜索结果，刷新国补
 */
data class SearchResultRefreshGovSubsidyEvent constructor(
    val recSuccess: Boolean
) : SCEvent()
