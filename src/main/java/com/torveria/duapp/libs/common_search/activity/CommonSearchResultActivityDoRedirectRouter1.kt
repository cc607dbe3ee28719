/*
 * Records a click event built from the search view model, opens the router URL from the model,
 * waits briefly and then closes the search result activity. This is a suspend function, so the
 * delay suspends the calling coroutine rather than blocking the thread. The activity is finished
 * whether or not navigation happened.
 */
package com.torveria.duapp.libs.common_search.activity

import android.util.ArrayMap
import util.check.EmptyChecks
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.libs.common_search.model.SearchRedirectRouterModel
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import kotlinx.coroutines.delay
import app.router.Navigator

suspend fun doRedirectRouter1(
    model: SearchRedirectRouterModel,
    activity: CommonSearchResultActivity
) {
    // The ArrayMap starts with room for 8 entries and grows as the 14 entries below are added.
    val arrayMapOf: MutableMap<String, Any?> = ArrayMap(8)
    arrayMapOf["search_key_word"] = activity.getViewModel().currentKeyword
    arrayMapOf["search_key_word_position"] = activity.getViewModel().recommendPosition
    arrayMapOf["search_key_word_source"] = activity.getViewModel().searchKeySource
    arrayMapOf["search_source"] = activity.getViewModel().searchSource
    arrayMapOf["community_search_id"] = activity.getViewModel().communitySearchId
    // getOrNull gives null when currentTabIndex is outside the tabs list. For example, with 2 tabs
    // and index 5, tab_title is then stored as an empty string.
    arrayMapOf["tab_title"] = activity.getViewModel().tabs.getOrNull(activity.getViewModel().currentTabIndex)?.tabName.orEmpty()
    arrayMapOf["push_type"] = activity.getViewModel().pushType
    arrayMapOf["search_session_id"] = activity.getViewModel().searchSessionId
    arrayMapOf["big_search_key_word_type"] = activity.getViewModel().searchKeyType
    arrayMapOf["is_first_tab"] = "1"
    arrayMapOf["community_search_entry"] = activity.getViewModel().sensorSearchSource
    arrayMapOf["trade_community_search_id"] = activity.getViewModel().displaySearchKey
    arrayMapOf["trade_big_search_key_word_type"] = activity.getViewModel().getEffectiveSearchKeyType()
    val currentPage = "3896"
    if (currentPage.isNotEmpty()) {
        arrayMapOf["current_page"] = currentPage
    }
    val blockType = ""
    if (blockType.isNotEmpty()) {
        arrayMapOf["block_type"] = blockType
    }

    // The event is sent before navigation starts, so it is recorded even when the URL turns out to
    // be empty.
    PeldalioAnalyzeFactory.instance.trackEvent("common_block_content_click", arrayMapOf)
    // A null routerUrl becomes an empty string here. Navigation runs only when the resulting
    // request URL is not empty by EmptyChecks.
    val request = Navigator.toRouteRequest(model.routerUrl ?: "")
    if (!EmptyChecks.isEmpty(request.url)) {
        request.navigate(activity)
    }
    // Waits 100 ms after navigate before the activity is finished.
    delay(100)
    // ActivityAop.onPreFinish receives the activity, a fixed class-name string and "invokeSuspend"
    // just before finish is called.
    ActivityAop.onPreFinish(
        activity,
        "com.torveria.duapp.libs.common_search.activity.CommonSearchResultActivity\$doRedirectRouter\$1",
        "invokeSuspend"
    )
    activity.finish()
}
