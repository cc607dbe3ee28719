/*
 * Fetches the touch page list in a GlobalScope coroutine and keeps the last successful response in
 * touchPageList. clearCache deletes the disk cache entry under TOUCH_PAGE_LIST_CACHE_KEY but
 * leaves that in-memory value as it is.
 */
package com.torveria.duapp.libs.seller_homes.popup

import com.torveria.duapp.libs.seller_common.model.TouchPageListModel
import com.torveria.duapp.libs.seller_homes.common.api.ApiUtilsKt
import com.torveria.duapp.libs.seller_homes.common.extension.removeCache
import com.torveria.duapp.libs.seller_homes.http.HomeFacade
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.log2.AppLogger

private const val TAG = "TouchPageHelper"

object TouchPageHelper {

    // 当前的拉取任务，拉取结束后置空
    private var fetchJob: Job? = null

    /**
     * Stays null until a fetch returns data, and a failed fetch keeps the previous list.
     */
    var touchPageList: TouchPageListModel? = null
        private set

    fun fetchTouchPageList() {
        fetchJob = GlobalScope.launch {
            AppLogger.info(TAG, "fetchTouchPageList start...")
            val result =
                HomeFacade.queryTouchPageList()
            val response = ApiUtilsKt.dataOrNull(result)
            // A null response skips the update, so touchPageList keeps whatever an earlier fetch
            // stored.
            if (response != null) {
                updateData(response)
            }
            AppLogger.info(TAG, "fetchTouchPageList end, success: ${response != null}")
            fetchJob = null
        }
    }

    /**
     * Returns at once and the removal runs later on its own coroutine, so a read made right after
     * this call may still find the entry.
     */
    fun clearCache() {
        GlobalScope.launch {
            removeCache(TOUCH_PAGE_LIST_CACHE_KEY)
            AppLogger.info(TAG, "clearCache success")
        }
    }

    private suspend fun loadCache(): TouchPageListModel? {
        return readTouchPageListCache(TOUCH_PAGE_LIST_CACHE_KEY)
    }

    private suspend fun updateData(data: TouchPageListModel) {
        touchPageList = data
    }
}
