/*
 * Handles SearchEvent2 values as a plain function: a navigate event starts a new search with all
 * of its fields, an empty event closes the activity, and every other event is ignored.
 */
package com.torveria.duapp.libs.common_search.activity

import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.libs.common_search.vm.SearchEvent2

internal class InitCallback17(private val activity: CommonSearchResultActivity): (SearchEvent2) -> Unit {
    override fun invoke(event: SearchEvent2) {
        when (event) {
            is SearchEvent2.NavigateCommunitySearchResult -> activity.startNewSearch(event.text, event.searchPageInputParams, event.searchKeySource, event.isFromVoiceInput, event.saveHistory)
            is SearchEvent2.EmptyEvent -> {
                // The finish is reported first, then the activity closes.
                ActivityAop.onPreFinish(
                    activity,
                    "com.torveria.duapp.libs.common_search.activity.CommonSearchResultActivity\$initCallback\$17",
                    "invoke"
                )
                activity.finish()
            }
            else -> Unit
        }
    }
}
