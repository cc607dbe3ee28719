/*
 * A sealed set of search events, so a when over SearchEvent2 must cover the touch, AI start, empty
 * and community-navigation cases.
 */
package com.torveria.duapp.libs.common_search.vm

import android.view.MotionEvent
import com.torveria.model.DuSearchPageInputParams

internal sealed class SearchEvent2 {
    data class TouchEvent(val ev: MotionEvent) : SearchEvent2()

    data class AiSearchStartEvent(val params: AiFollowUpParams) : SearchEvent2()

    /**
     * Singleton with no payload, compared by identity.
     */
    object EmptyEvent : SearchEvent2()

    /**
     * Both flags default to true, so callers that omit them get voice input and a saved history
     * entry.
     */
    data class NavigateCommunitySearchResult(
        val text: String,
        val searchPageInputParams: DuSearchPageInputParams,
        val searchKeySource: String,
        val isFromVoiceInput: Boolean = true,
        val saveHistory: Boolean = true
    ) : SearchEvent2()
}
