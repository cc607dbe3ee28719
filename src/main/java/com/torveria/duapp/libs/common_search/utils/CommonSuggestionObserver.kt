/*
 * Boolean observer whose only branch runs on true; false is ignored.
 */
package com.torveria.duapp.libs.common_search.utils

import androidx.lifecycle.Observer

/**
 * onCreate 中观察的布尔状态
 */
private val CommonSuggestionObserver = Observer<Boolean> {
    if (it) {
    }
}
