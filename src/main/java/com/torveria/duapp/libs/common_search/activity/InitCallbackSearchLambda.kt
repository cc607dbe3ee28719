/*
 * On a search-box click, opens the photo camera route with a new search session id, then records a
 * trade_search_block_click analytics event that carries the same id.
 */
package com.torveria.duapp.libs.common_search.activity

import android.util.ArrayMap
import com.torveria.duapp.libs.common_search.model.SearchBoxClickEvent
import com.torveria.duapp.libs.common_search.utils.SensorHelper
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory

class InitCallbackSearchLambda<T>(private val activity: CommonSearchResultActivity) {
    suspend operator fun invoke(it: T) {
        it as SearchBoxClickEvent
        // One id is made per click and shared by the navigation extras and the tracked event.
        val generateUniqueId = SensorHelper.generateUniqueId()
        RouterBuilder.build("/media/NewRecoPhotoCameraActivity", "searchSessionId", generateUniqueId, "searchSource", "32")
            .withTransition(2130772056, 2130772057)
            .navigation(activity)
        // The cast above runs before this, so a value that is not a SearchBoxClickEvent throws
        // before anything is opened or tracked.
        val hashMap = ArrayMap<String, String>(8)
        hashMap["search_source"] = "32"
        hashMap["photo_search_session_id"] = generateUniqueId
        if ("36".isNotEmpty()) {
            hashMap["current_page"] = "36"
        }
        if ("76".isNotEmpty()) {
            hashMap["block_type"] = "76"
        }
        PeldalioAnalyzeFactory.trackEvent("trade_search_block_click", hashMap)
    }
}
