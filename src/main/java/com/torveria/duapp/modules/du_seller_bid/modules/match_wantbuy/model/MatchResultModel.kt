/*
 * Holds what a match result shows: icon, loading state, texts, whether details are hidden, and
 * matched seller bid numbers; every field has a default, so callers set only what they need.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy.model

data class MatchResultModel(
    val iconUrl: String? = null,
    val loadingFlag: Boolean = false,
    val matchingText: String? = null,
    val matchTheNumberText: String? = null,
    val expectIncomeOrPromptText: String? = null,
    val viewDetailsText: String? = null,
    val viewDetailsHideFlag: Boolean? = false,
    val sellerBidNos: List<String>? = null,
)
