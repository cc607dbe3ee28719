/*
 * Wraps CacheManager writes, removals and typed reads in withContext(Dispatchers.IO), so callers
 * suspend while the disk work runs on the IO dispatcher and resume with the result.
 */
package com.torveria.duapp.libs.seller_homes.common.extension

import app.diskcache.CacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

suspend fun writeCache(key: String, value: Any) {
    withContext(Dispatchers.IO) {
        CacheManager.instance.write(value, key)
    }
}

suspend fun removeCache(key: String) {
    withContext(Dispatchers.IO) {
        CacheManager.instance.remove(key)
    }
}

suspend fun <R> readCache(key: String, type: Type): R = withContext(Dispatchers.IO) {
    CacheManager.instance.read<R>(key, type) as R
}
