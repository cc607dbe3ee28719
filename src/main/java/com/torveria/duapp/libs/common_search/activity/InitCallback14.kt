/*
 * Handles a click on the result page's search box in two steps: first it records a
 * trade_search_block_click analytics event, then it reopens search. The view model's current
 * search context supplies the event fields, and its tab search mode decides which route is used.
 * Every value is read from activity.getViewModel() at click time, so the event and the navigation
 * see the same state.
 */
package com.torveria.duapp.libs.common_search.activity

import android.util.ArrayMap
import com.torveria.duapp.libs.common_search.model.SearchBoxClickEvent
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import app.search2.SearchRouter

class InitCallback14(private val activity: CommonSearchResultActivity) {
    operator fun invoke(it: SearchBoxClickEvent) {
        // 埋点 -- 搜索结果页顶部搜索栏点击
        val map = ArrayMap<String, Any?>(8)
        map["search_source"] = activity.getViewModel().searchSource
        map["community_search_id"] = activity.getViewModel().communitySearchId
        map["search_framework_type"] = "1"
        map["search_session_id"] = activity.getViewModel().searchSessionId
        map["search_key_word"] = activity.getViewModel().currentKeyword
        map["search_key_word_position"] = activity.getViewModel().recommendPosition
        map["search_key_word_source"] = activity.getViewModel().searchKeySource
        map["big_search_key_word_type"] = activity.getViewModel().searchKeyType
        map["trade_community_search_id"] = activity.getViewModel().displaySearchKey
        map["trade_big_search_key_word_type"] = activity.getViewModel().getEffectiveSearchKeyType()
        map["current_page"] = "36"
        map["block_type"] = "2"
        PeldalioAnalyzeFactory.instance.trackEvent("trade_search_block_click", map)
        // Tab mode passes the selected tab's id, or an empty string when no tab is selected,
        // together with tabSearchExtra; it does not pass the community id or the entrance.
        if (activity.getViewModel().isTabSearchMode()) {
            SearchRouter.openSearch(
                activity,
                activity.getViewModel().searchBoxKeyword(),
                activity.getViewModel().searchSource,
                activity.getViewModel().searchSessionId,
                activity.getViewModel().selectedTab()?.tabId.orEmpty(),
                activity.getViewModel().tabSearchExtra
            )
        } else {
            // Otherwise the main search page gets the selected tab's name, which is null when no
            // tab is selected, and the result of pageInputParams.copy with searchInputOrigin as
            // its first argument.
            SearchRouter.openSearchMainPage(
                activity,
                activity.getViewModel().searchBoxKeyword(),
                activity.getViewModel().searchSource,
                activity.getViewModel().communitySearchId,
                activity.getViewModel().searchSessionId,
                activity.getViewModel().selectedTab()?.tabName,
                activity.getViewModel().searchEntrance,
                activity.getViewModel().pageInputParams.copy(activity.getViewModel().searchInputOrigin)
            )
        }
    }
}
