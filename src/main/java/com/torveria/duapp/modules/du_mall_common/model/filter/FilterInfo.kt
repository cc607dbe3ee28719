package com.torveria.duapp.modules.du_mall_common.model.filter

/**
 * The filter groups of a screen response: screenViews fill the side menu, screenTabs the label
 * row.
 */
data class FilterInfo(
    val screenViews: List<ScreenView>? = null,
    val screenTabs: List<ScreenView>? = null,
)
