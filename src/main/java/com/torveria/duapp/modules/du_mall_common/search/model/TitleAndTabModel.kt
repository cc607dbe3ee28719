/*
 * Pairs an optional title with an optional list of sort tabs, both null by default.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.model.filter.SortTabModel

data class TitleAndTabModel(
    val title: String? = null,
    val tabInfo: List<SortTabModel>? = null
)
