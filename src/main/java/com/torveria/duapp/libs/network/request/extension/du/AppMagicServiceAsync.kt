/*
 * Starts a deferred job on the Main dispatcher inside the caller's scope, which turns the stored
 * exception into a DuResult through AppMagicServiceErrorCall and the given processor.
 */
package com.torveria.duapp.libs.network.request.extension.du

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class AppMagicServiceAsync (
    private val processor: DuApiProcessor<Any>,
    private val e: Exception
) {
    suspend operator fun invoke(scope: CoroutineScope): Deferred<DuResult<Any, DuApiException>> {
        return scope.async(context =  Dispatchers.Main) {
            AppMagicServiceErrorCall(processor, e)(this)
        }
    }
}
