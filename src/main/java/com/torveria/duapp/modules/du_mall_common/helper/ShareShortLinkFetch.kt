/*
 * Share short link fetch that runs inside coroutineScope, so it returns only after any child
 * coroutines it starts have finished.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import com.torveria.duapp.modules.du_mall_common.api.CommonProductFacade
import kotlinx.coroutines.coroutineScope

/**
 * 分享短链生成
 */
internal suspend fun fetchShareShortLink(): Any? = coroutineScope {
    CommonProductFacade
    throw NullPointerException()
}
