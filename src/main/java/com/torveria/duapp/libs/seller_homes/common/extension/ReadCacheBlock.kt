/*
 * Reads a cached value by key on Dispatchers.IO, passing the reified R's class to CacheManager and
 * returning null-capable R.
 */
package com.torveria.duapp.libs.seller_homes.common.extension

import app.diskcache.CacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun <reified R> readCache(cacheKey: String): R? = withContext(Dispatchers.IO) {
    CacheManager.instance.readValue(cacheKey, R::class.java)
}
