package com.torveria.duapp.libs.network.request.extension.du

import kotlinx.coroutines.CoroutineScope

/**
 * 处理成功的回调
 */
internal suspend fun CoroutineScope.invokeSuccessCallback(
    callback: (suspend CoroutineScope.(Any) -> Unit),
    success: DuResult.SuccessResult<Any>
) {
    // Only data reaches the callback, which runs with this scope as receiver.
    this.callback(success.data)
}
