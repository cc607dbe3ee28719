/*
 * Picks each search tab's fragment by tag, fetching it from services found through ServiceLocator.
 * For search_tab_all the ABTest switch selects the trend service's follow fragment when on, or its
 * trend fragment when off. search_tab_mall comes from the search service, and every other tag gets
 * the recommend fragment.
 */
package com.torveria.duapp.libs.common_search.handler

import androidx.fragment.app.Fragment
import app.router.ServiceLocator
import com.torveria.duapp.libs.common_search.ab.ABTest
import com.torveria.duapp.modules.router.model.DuSearchResultFragmentParams
import com.torveria.duapp.modules.router.service.ITrendService

class SearchTabCreatorHandler : BaseSearchLifecycleHandler() {

    override fun createFragment(index: Int, tag: String): Fragment {
        return when (tag) {
            "search_tab_all" -> {
                // The switch value is read on every call, so flipping it changes later tabs only.
                if (ABTest.v580SearchResultLazyLoadSwitch.value) {
                    val trendService: ITrendService = ServiceLocator.getTrendService()
                    DuSearchResultFragmentParams(index)
                    trendService.getFollowFragment()
                } else {
                    ServiceLocator.getTrendService().getTrendFragment()
                }
            }
            "search_tab_mall" -> ServiceLocator.getSearchService().getMallSearchFragment()
            else -> ServiceLocator.getTrendService().recommendFragment
        }
    }
}
