package com.torveria.duapp.libs.common_search.vm

/**
 * collapse() returns to COLLAPSED from any state; expand() always moves to EXPANDED_INPUT.
 */
enum class SmartEntryUiState {
    COLLAPSED,          // 收起
    EXPANDED_INPUT,     // 输入态
    EXPANDED_LOADING,   // 理解中
    EXPANDED_DONE,      // 理解完成
}
