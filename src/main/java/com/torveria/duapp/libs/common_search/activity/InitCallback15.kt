/*
 * Applies a tab switch request: the event's gallery and source values are stored in the view model
 * before the pager moves to the tab found for the id, and then the search bar is told that the tab
 * changed.
 */
package com.torveria.duapp.libs.common_search.activity

import com.torveria.duapp.libs.common_search.model.SearchSwitchTabEvent

class InitCallback15(private val activity: CommonSearchResultActivity) {
    operator fun invoke(it: SearchSwitchTabEvent) {
        activity.getViewModel().fromProductGallery = it.fromProductGallery
        activity.getViewModel().sourceType = it.sourceType
        val tabId = it.tabId
        val tabIndex = activity.getViewModel().findTabIndex(tabId)
        activity.binding.pageContainer.setCurrentItem(tabIndex, true)
        activity.searchBoxBinding.searchBar.onTabSwitched()
    }
}
