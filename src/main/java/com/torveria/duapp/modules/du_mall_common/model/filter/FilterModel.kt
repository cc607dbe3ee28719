package com.torveria.duapp.modules.du_mall_common.model.filter

/** The search filter data (CommonProductFacade.getSearchFilterData): the filter groups (menu and label row), sort tabs and category tabs. */
data class FilterModel(
    val screenViews: List<ScreenView>? = null,
    val screenTabs: List<ScreenView>? = null,
    val sortTabs: List<SortTab>? = null,
    val categoryTabs: List<CategoryTab>? = null
)
