/*
 * Keeps the qsn page rules for each page id, backed by a disk cache and the server.
 * tryFetchInitConfig loads the list of page ids that may have rules, and the init block may fill
 * that list earlier from cache. For any id not in the list, fetchPageConfigAsync returns
 * QsnConfig.instance and fetchPageRule returns null. fetchPageRule reads a page's cached rules
 * once, then asks the server and stores the answer in a shared QsnConfig entry, whose job lets
 * fetchPageConfigAsync wait on a request already running. Expire times per rule flag are kept in
 * memory and saved to disk when they change.
 */
package com.torveria.duapp.libs.seller_homes.qsn.config

import android.net.NetworkInfo
import android.util.SparseArray
import coroutine.CoroutineContexts
import app.log2.AppLogger
import app.router.ServiceLocator
import app.qsn.track.QsnTrackParams
import com.torveria.duapp.common.extension.arrayMapOfNonEmpty
import com.google.gson.reflect.TypeToken
import com.torveria.duapp.common.utils.NetworkChangeHelper
import com.torveria.duapp.libs.seller_homes.common.api.ApiUtilsKt
import com.torveria.duapp.libs.seller_homes.common.extension.readCache
import com.torveria.duapp.libs.seller_homes.common.extension.removeCache
import com.torveria.duapp.libs.seller_homes.common.extension.writeCache
import com.torveria.duapp.modules.qsn_common.model.QsnPageIdsModel
import com.torveria.duapp.modules.qsn_common.model.QsnPageRuleListModel
import com.torveria.duapp.libs.seller_homes.qsn.net.QsnFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class QsnConfigStore {
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + CoroutineContexts.defaultContext())

    /**
     * Allowed page ids, filled by updatePageIds from cache or server and checked before any page
     * lookup. Until either source answers it is empty, so an early call for any page gets the
     * default config.
     */
    val pageIdList = ArrayList<Int>()
    /**
     * index:
     * 0: 未从内存&DB读取过
     * 1: 从ServerRequest获取到的真实完整数据
     * 2: 从readDBSuccess读取到真实完整数据
     * job: 表示正在请求Server
     */
    private val pageRules = SparseArray<QsnConfig>()
    
    /**
     * Non-null while the page-id request runs, so tryFetchInitConfig does not start a second one.
     * The coroutine resets it after the request returns.
     */
    private var initConfigJob: Job? = null
    /**
     * 配置是否需要更新判断
     * key：ruleFlag
     * value：expireTime
     */
    val expireTimes = HashMap<Long, Long>()

    /**
     * 0: not read cache
     * 1: cache pageIds is request server data
     * 2: cache pageIds read cache
     */
    private var pageDataStatus = 0

    init {
        scope.launch {
            // A missing cache ends the coroutine here, so loadRuleExpiresCache is skipped and
            // expireTimes starts empty.
            val cachePageIdModel =
                readCache<QsnPageIdsModel?>("qsn_cache_config_init", QsnPageIdsModel::class.java)
                    ?: return@launch
            AppLogger.tag("QsnLogger").error("QsnConfigStore init cache pageIds:${cachePageIdModel.pageIdList}")
            // Cached ids mark the status as 2, which still lets tryFetchInitConfig ask the server.
            // They are skipped once the server's ids have arrived (status 1).
            if (pageDataStatus != 1) updatePageIds(cachePageIdModel, isFromCache = true)
            loadRuleExpiresCache()
        }
    }

    private suspend fun loadRuleExpiresCache() {
        // Builds the runtime type Map<Long, Long> with boxed Long arguments, because a plain class
        // object cannot describe the generic map the cache is read into.
        val cacheType = TypeToken.getParameterized(Map::class.java, Long::class.javaObjectType, Long::class.javaObjectType).type
        val cacheMap = readCache<Map<Long, Long>>("qsn_cache_rule_expire", cacheType)
        if (!cacheMap.isNullOrEmpty()) {
            // Entries already in memory, for example set by updateExpire before this read
            // finished, are kept over the cached values.
            cacheMap.forEach { (key, value) -> if (!this.expireTimes.containsKey(key)) this.expireTimes[key] = value }
            AppLogger.tag("QsnLogger").error("loadRuleExpiresCache: $cacheMap")
        }
    }


    private fun updatePageIds(
        pageIdsModel: QsnPageIdsModel,
        isFromCache: Boolean
    ) {
        // The status is set before the equality check, so a server list equal to the cached one
        // still moves it to 1 and stops further init requests.
        pageDataStatus =  if (isFromCache) 2 else 1
        if (pageIdList == pageIdsModel.pageIdList) {
            return
        }
        pageIdList.clear()
        pageIdList.addAll(pageIdsModel.pageIdList.orEmpty())
        // Only server data is written back; data that came from the cache is already stored there.
        if (!isFromCache) {
            scope.launch {
                writeCache("qsn_cache_config_init", pageIdsModel)
                AppLogger.tag("QsnLogger").error("write cache pageIds: ${pageIdsModel.pageIdList}")
            }
        }


    }

    fun fetchPageConfigAsync(
        pageId: Int,
        forceRefresh: Boolean,
        trackParams: QsnTrackParams?
    ): Deferred<QsnConfig> {
        return scope.async {
            // Ids outside the list get the shared default config without any cache or network
            // access.
            if (!pageIdList.contains(pageId)) {
                return@async QsnConfig.instance
            }
            // Creates and registers the entry on first use, so this call and fetchPageRule work on
            // the same object.
            val pageRule = pageRules.get(pageId) ?: QsnConfig().apply {
                this@QsnConfigStore.pageRules.put(pageId, this)
            }
            // Waits when the data is not from the server, a refresh is forced, or a request is
            // running. Example: index 2 with a job running: join it; on success the index becomes
            // 1 and nothing more happens, on failure it stays 2 and a new fetch is started and
            // awaited.
            if (pageRule.index != 1 || forceRefresh || pageRule.job != null) {
                AppLogger.tag("QsnLogger").error("fetchPageConfigAsync pageId:$pageId, wait request...")
                // Joining first avoids sending a second request for a page whose request is
                // already running.
                pageRule.job?.join()
                if (pageRule.index != 1 || forceRefresh) {
                    AppLogger.tag("QsnLogger")
                        .error("fetchPageConfigAsync pageId:$pageId, retry fetch Rule, dataStatus:${pageRule.index}")
                    // With null trackParams the request carries only pageId and the fixed source
                    // entry.
                    fetchPageRule(pageId, trackParams?.params)?.join()
                }
                AppLogger.tag("QsnLogger").error("fetchPageConfigAsync pageId:$pageId, wait request...end")
            }
            // Returned even if the refetch failed, so the caller may get cached rules (index 2) or
            // an entry never loaded (index 0).
            pageRule
        }
    }

    /**
     * return job to check should wait request or not
     */
    fun fetchPageRule(pageId: Int, params: Map<String, Any>?): Job? {
        if (!pageIdList.contains(pageId)) {
            return null
        }
        val pageRule = pageRules.get(pageId) ?: QsnConfig().apply {
            this@QsnConfigStore.pageRules.put(pageId, this)
        }
        val job = scope.launch {
            AppLogger.tag("QsnLogger").error("fetchPageRule pageId:$pageId, start")
            // The cache is read only while index is 0; after that only the server is asked.
            if (pageRule.index == 0) {
                val cacheKey = "qsn_cache_page_config_$pageId"
                val cache = readCache<QsnPageRuleListModel?>(cacheKey, QsnPageRuleListModel::class.java)
                if (cache != null) {
                    pageRule.pageRules = cache.ruleList.orEmpty()
                    pageRule.index = 2
                }
                AppLogger.tag("QsnLogger")
                    .error("fetchPageRule read cache pageId:$pageId, success:${cache != null}")
            }
            val allParam = arrayMapOfNonEmpty<String, Any>(
                "pageId" to pageId,
            )
            // Caller params are merged without replacing pageId or any key already present.
            params?.forEach { (key, value) ->
                if (!allParam.containsKey(key)) {
                    allParam[key] = value
                }
            }
            // Set after the merge, so this value replaces any caller value with the same key.
            allParam["Dnpsclientsource"] = "dwBizApp"
            val model =
                ApiUtilsKt.dataOrNull(QsnFacade.fetchPageConfig(allParam))
            // A failed request leaves the rules and index as they were, so cached rules stay in
            // use.
            if (model != null) {
                // Compared before the assignment, so the cache is rewritten only when the server
                // list differs.
                val hasChange = pageRule.pageRules != model.ruleList
                pageRule.pageRules = model.ruleList.orEmpty()
                pageRule.index = 1
                if (hasChange) {
                    writeCache("qsn_cache_page_config_$pageId", model)
                    AppLogger.tag("QsnLogger").error("fetchPageRule write cache pageId:$pageId")
                }
            }
            AppLogger.tag("QsnLogger").error("fetchPageRule pageId:$pageId, end, isSuccess:${model != null}")
            // Clears the job only if it is still this coroutine's. A later fetchPageRule may have
            // replaced it, and waiters must still see that newer job.
            if (pageRule.job === coroutineContext[Job]) pageRule.job = null
        }
        // Replaces any earlier job, so fetchPageConfigAsync waits on the latest request.
        pageRule.job = job
        return job
    }

    fun tryFetchInitConfig() {
        // Cached network info first, then the connectivity manager of the helper instance
        fun activeNetworkInfo(): NetworkInfo? {
            var info = NetworkChangeHelper.lastNetworkInfo
            if (info == null) {
                val helper = NetworkChangeHelper.instance ?: return null
                // An exception during the lookup counts as no active network.
                info = try {
                    helper.connectivityManager?.activeNetworkInfo
                } catch (e: Exception) {
                    null
                }
                if (info != null) {
                    NetworkChangeHelper.lastNetworkInfo = info
                }
            }
            return info
        }

        // The server is asked only while the ids are not from the server (status 0 or 2) and a
        // network is present; otherwise the state is only logged.
        if (pageDataStatus != 1 &&
            activeNetworkInfo() != null
        ) {
            // Returns before creating a job, so a later call after login can still fetch.
            if (!ServiceLocator.getAccountService().isUserLogin()) {
                AppLogger.tag("QsnLogger").error("fetchInitConfig..user not login, skip")
                return
            }
            if (initConfigJob != null) {
                AppLogger.tag("QsnLogger").error("fetchInitConfig..now is requesting...")
                return
            }
            initConfigJob = scope.launch {
                AppLogger.tag("QsnLogger").error("fetchInitConfig....")
                val qsnPageIdsModel = ApiUtilsKt.dataOrNull(QsnFacade.fetchInitConfig())
                AppLogger.tag("QsnLogger").error("fetchInitConfig....end: $qsnPageIdsModel")
                if (qsnPageIdsModel != null) {
                    updatePageIds(
                        pageIdsModel = qsnPageIdsModel,
                        isFromCache = false
                    )
                }
                // Reset even when no data came back; the status then stays below 1, so the next
                // call retries.
                initConfigJob = null
            }
        } else {
            val isNetAvailable = activeNetworkInfo() != null
            AppLogger.tag("QsnLogger")
                .error("fetchInitConfig..pageDataStatus:$pageDataStatus, isNetAvailable:$isNetAvailable")
        }
    }

    /**
     * ruleFlag, expireTime
     */
    fun updateExpire(ruleFlag: Long, expireTime: Long) {
        val localExpireTime = this.expireTimes[ruleFlag]
        // A new or changed expire time is stored and the whole map saved; an unchanged value
        // writes nothing.
        if (localExpireTime == null || localExpireTime != expireTime) {
            this.expireTimes[ruleFlag] = expireTime
            scope.launch {
                // Copies the map so the write saves a snapshot, not the live map that later
                // updates change.
                val copy = HashMap(this@QsnConfigStore.expireTimes)
                writeCache("qsn_cache_rule_expire", copy)
                AppLogger.tag("QsnLogger").error("updateExpire write: $copy")
            }
        }
    }

    fun clearCache() {
        // Removes only the cached page ids. pageIdList, pageDataStatus, page rules and expire
        // times stay in memory, and the rule and expire caches stay on disk.
        scope.launch {
            removeCache("qsn_cache_config_init")
        }
    }

}
