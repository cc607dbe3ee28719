/*
 * Reacts to a new top bar capability by updating the arrow on the search_tab_all tab, then always
 * refreshes the filter button visibility.
 */
package com.torveria.duapp.libs.common_search.activity

import com.torveria.duapp.libs.common_search.model.SearchResultTopBarCapability
import com.torveria.duapp.libs.common_search.widget.CommonSearchTabLayout

class InitCallback4(private val activity: CommonSearchResultActivity) : ((SearchResultTopBarCapability) -> Unit) {
    override fun invoke(it: SearchResultTopBarCapability) {
        val allTabPosition = activity.getViewModel().findTabIndex("search_tab_all")
        // Null when the tab is missing or its view is another type; the arrow update is then
        // skipped, but the filter visibility is still refreshed.
        val allTabView = activity.binding.searchMTab.getTabAt(allTabPosition)?.customView as? CommonSearchTabLayout.SearchTabItemViewContainer
        allTabView?.apply {
            showArrow = activity.getViewModel().isNewSearchTabEnabled() && it.isAllTabDropDownEnabled
            if (tabKey == "search_tab_all") {
                // When the arrow is hidden, the tab is also collapsed, so it is never left
                // expanded without an arrow.
                if (!showArrow) {
                    expandState = false
                    updateArrowVisibility(false)
                } else {
                    updateArrowVisibility(true)
                }
            }
        }
        activity.updateFilterButtonVisibility()
    }
}
