/*
 * Runs the request block with the caller's scope as receiver and passes its response to the
 * processor; exceptions from either step reach the caller uncaught.
 */
package com.torveria.duapp.libs.network.request.extension.du

import kotlinx.coroutines.CoroutineScope

/**
 * 执行并处理结果
 */
internal suspend fun CoroutineScope.executeAndProcess(
    processor: DuApiProcessor<Any>,
    execute: (suspend CoroutineScope.() -> DuApiResponse<Any>)
): DuResult<Any, DuApiException> {
    return processor.processResponse(this.execute())
}
