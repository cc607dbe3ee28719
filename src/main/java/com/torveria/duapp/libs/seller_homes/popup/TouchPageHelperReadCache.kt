/*
 * Reads the touch page list from the disk cache on the IO dispatcher, under the same key that
 * TouchPageHelper clears.
 */
package com.torveria.duapp.libs.seller_homes.popup

import com.torveria.duapp.libs.seller_common.model.TouchPageListModel
import app.diskcache.CacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 点击页弹框缓存
 */
const val TOUCH_PAGE_LIST_CACHE_KEY = "touch_page_list_cache"

/**
 * Suspends the caller while the lookup runs on Dispatchers.IO.
 */
internal suspend fun readTouchPageListCache(cacheKey:String): TouchPageListModel? {
    return withContext(Dispatchers.IO) {
        CacheManager.instance.get(cacheKey, TouchPageListModel::class.java) as TouchPageListModel?
    }
}
