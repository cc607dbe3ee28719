/*
 * Suspends callers until a page bundle for a miniId is ready. Each call registers a deferred under
 * that miniId, starts a download, and waits up to 30 seconds. The deferred's value or the timeout
 * then maps to a BundleLoadResult.
 */
package com.torveria.duapp.libs.du_hawk.bundle

import app.zennoria.HawkPageCache
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 按需加载 bundle 时的等待回调仓库
 */
object HawkBundleLazyLoader {

    internal val pendingWaiters = ConcurrentHashMap<String, CopyOnWriteArrayList<CompletableDeferred<Boolean>>>()

    fun releaseWaiters(miniId: String) {
        // The list is removed first, so later callers start a new one. Completing with false makes
        // the current waiters return Missing.
        pendingWaiters.remove(miniId)?.forEach { it.complete(false)}
    }

    suspend fun waitForPageBundle(miniId: String): BundleLoadResult {
        // 已在内存缓存中，无需等待
        if (HawkPageCache.getBundle(miniId) != null) {
            return BundleLoadResult.Loaded
        }

        val waiter = CompletableDeferred<Boolean>()
        // The waiter is registered before the download starts, so an early completion still
        // reaches it.
        pendingWaiters.getOrPut(miniId) { CopyOnWriteArrayList() }.add(waiter)

        // 触发下载
        HawkBundleManagerWrapper.tryUpdatePointBundle(miniId)

        val result = withTimeoutOrNull(30000L) { waiter.await() }

        // true maps to Loaded, false to Missing, and a timeout (null) to TimedOut.
        return when (result) {
            true -> { BundleLoadResult.Loaded }
            null -> { BundleLoadResult.TimedOut }
            else -> { BundleLoadResult.Missing }
        }
    }
}
