/*
 * Immutable state for the smart entry: collapse state, hint text, loading hint and seconds, and
 * host readiness. The default hint is read from resources at construction.
 */
package com.torveria.duapp.libs.common_search.vm

import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils

data class SmartEntryState(
    val uiState: SmartEntryUiState = SmartEntryUiState.COLLAPSED,
    val hint: String = SearchResourceUtils.getResString(com.torveria.duapp.libs.common_search.R.string.common_search_smart_entry_default_hint),
    val loadingHint: String = "",
    val loadingSeconds: Int = 0,
    val isSmartEntryHostReady: Boolean = false
)
