/*
 * Suspending scope-extension invoke waits 600 ms, then throws NullPointerException unless it is
 * cancelled during the wait.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MediaPermissionHelperV2CheckAndRequestPermissionJob1 {
    suspend operator fun CoroutineScope.invoke() {
        delay(600L)
        throw NullPointerException()
    }
}
