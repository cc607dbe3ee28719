package com.torveria.duapp.libs.common_search.vm

import com.torveria.duapp.libs.common_search.model.SearchResultTopBarCapability

/**
 * The defaults give a non-all tab, the default voice button state and a restricted AI mode.
 */
data class CommonSearchResultState(
    /**
     * 是否为全部tab
     */
    val isAllTab: Boolean = false,

    val voiceButtonDisplay: VoiceButtonDisplay = VoiceButtonDisplay.HIDE_VOICE_BUTTON,

    val topBarCapability: SearchResultTopBarCapability = SearchResultTopBarCapability.AiModeRestricted,

    /** Whether the current tab offers filters (shows the filter button). */
    val hasFilter: Boolean = false
    )
