/*
 * Handles a search box click by reopening search from the result page. Search type "2" opens the
 * search main page with the keyword, current tab name, search origin and input params tagged with
 * the current searchId. Every other type opens plain search with the current tab id and the
 * auto-focus flag.
 */
package com.torveria.duapp.libs.common_search.activity

import com.torveria.duapp.libs.common_search.model.SearchBoxClickEvent
import app.search2.SearchRouter

internal fun CommonSearchResultActivity.handleSearchBoxClick(
    event: SearchBoxClickEvent
) {
    val vm = this.viewModel
    if (vm.searchType == "2") {
        SearchRouter.openSearchMainPage(
            this,
            "",
            source = vm.searchType,
            keyword = vm.keyword,
            currentPageSource = vm.pageSource,
            currentTabName = vm.getCurrentTabItem()?.tabName,
            currentSearchFrom = vm.searchFrom,
            inputParams = vm.inputParams.copy(searchId = vm.searchId),
        )
    } else {
        SearchRouter.openSearch(
            this,
            "",
            source = vm.searchType,
            currentPageSource = vm.pageSource,
            tabKey = vm.getCurrentTabItem()?.tabId.orEmpty(),
            isAutoFocus = vm.autoFocus,
        )
    }
}
