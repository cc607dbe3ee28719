/*
 * Suspending check on a keyboard event that returns early unless needClose is set.
 */
package com.torveria.duapp.libs.common_search.utils

import com.torveria.duapp.libs.common_search.model.SearchKeyBoardEvent

/**
 * 检测自己，是否需要主动关闭
 */
private val onCreateCheck: suspend (SearchKeyBoardEvent) -> Unit = cb@{ event ->
    if (!event.needClose) {
        return@cb
    }
}
