/*
 * Suspending coroutine extension that throws NullPointerException as soon as it is called.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.shareAction() {
    throw NullPointerException()
}
