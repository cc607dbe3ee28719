/*
 * Suspending wrappers run CacheManager reads, writes and removals on Dispatchers.IO, and
 * safeLaunch starts a coroutine that logs failures instead of propagating them.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import app.diskcache.CacheManager
import app.log2.AppLogger
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Removes only one fixed key, on the IO dispatcher.
 */
suspend fun removeCache(
) {
    withContext(Dispatchers.IO) {
        CacheManager.remove("qsn_cache_config_init")
    }
}

suspend fun<R> readCache(
        cacheKey: String,
        type: Type,
) = withContext(Dispatchers.IO) {
    CacheManager.read<R>(cacheKey, type)
}

/** The value cached under [cacheKey], read as [type]; null when missing. */
suspend fun <R> readCache(
    cacheKey: String,
    type: Class<R>,
): R? = withContext(Dispatchers.IO) {
    CacheManager.read<R>(cacheKey, type)
}

/**
 * Takes the type from R, so readCache<Foo>(key) needs no type argument.
 */
suspend inline fun <reified R> readCache(
    cacheKey: String,
) = withContext(Dispatchers.IO) {
    CacheManager.read<R>(cacheKey, R::class.java)
}

suspend fun writeCache(
    cacheKey: String,
    result: Any
) {
    withContext(Dispatchers.IO) {
        CacheManager.write(result, cacheKey)
    }
}

/**
 * Any Throwable from block, cancellation included, is logged and not rethrown to the scope.
 */
fun CoroutineScope.safeLaunch(block: suspend CoroutineScope.() -> Unit) = launch {
    try {
        block()
    } catch (e: Throwable) {
        AppLogger.e("BaseViewModel safeLaunch has error!!!", e)
    }
}
