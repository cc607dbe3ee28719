/*
 * Suspends until the host delegate reports whether a mini app may load, resuming with that answer,
 * or with false if registering the listener throws.
 */
package com.torveria.duapp.modules.rn.newruntime.adapter.instance

import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun awaitLoadPermission(miniId: String): Boolean =
    suspendCancellableCoroutine { continuation ->
        try {
            val listener: (Boolean) -> Unit = { allow ->
                if (continuation.isActive) {
                    continuation.resume(allow)
                }
            }
            MiniEnvironment.hostDelegate.registerListener(listener)
        } catch (cancelled: CancellationException) {
            // Cancellation is rethrown so it is not turned into a denial.
            throw cancelled
        } catch (_: Throwable) {
            // A failing host delegate denies loading
            if (continuation.isActive) {
                continuation.resume(false)
            }
        }
    }
