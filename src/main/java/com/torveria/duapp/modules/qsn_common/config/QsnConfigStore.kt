/*
 * Keeps question-bank configuration in memory and in a local cache: the list of enabled page ids,
 * a rule state per page and an expiry time per page. On construction it restores the page ids and
 * expiry times from cache, and fetchInitConfig replaces the page ids with a network result.
 * fetchPageConfigAsync and fetchPageRule act only on pages present in pageIds; they fill each
 * page's QsnPageRuleConfig from cache first and then from the network. Each config's job field
 * lets later callers wait for a request that is still running.
 */
package com.torveria.duapp.modules.qsn_common.config

import android.net.NetworkInfo
import android.util.ArrayMap
import android.util.SparseArray
import app.log2.AppLogger
import app.qsn.track.QsnTrackParams
import com.torveria.duapp.common.extension.arrayMapOfNonEmpty
import com.google.gson.reflect.TypeToken
import com.torveria.duapp.common.utils.NetworkChangeHelper
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.extension.readCache
import com.torveria.duapp.modules.du_mall_common.extension.removeCache
import com.torveria.duapp.modules.du_mall_common.extension.writeCache
import com.torveria.duapp.modules.qsn_common.model.QsnPageIdsModel
import com.torveria.duapp.modules.qsn_common.model.QsnPageRuleListModel
import com.torveria.duapp.modules.qsn_common.net.QsnFacade
import coroutine.ScopeContextFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 题库配置缓存类
 */
class QsnConfigStore {
    /**
     * Launched blocks resume on the main dispatcher between suspensions.
     */
    private val scope = CoroutineScope(Dispatchers.Main + ScopeContextFactory.create())

    /**0：无 1：接口获取成功 2：来自缓存*/
    var pageDataStatus = 0

    /**题库页面Id列表*/
    val pageIds = ArrayList<Int>()

    /**页面规则状态*/
    val pageRuleStates = SparseArray<QsnPageRuleConfig>()
    /**页面题库到期时间*/
    val expireTimes = HashMap<Long, Long>()

    /**初始话题库配置的任务*/
    var initConfigJob: Job? = null

    init {
        scope.launch {
            //先获取下是否有缓存
            val cachePageIds = readCache<QsnPageIdsModel>("qsn_cache_config_init", QsnPageIdsModel::class.java)
            if (cachePageIds != null) {
                AppLogger.tag("QsnLogger").log("QsnConfigStore init cache pageIds:${cachePageIds.pageIdList}")
                // The cache read suspends, so a network result may already have arrived; status 1
                // means it did, and the older cached list must not overwrite it.
                if (pageDataStatus != 1) updatePageIds(cachePageIds, fromCache = true)

                // Expiry times are restored only when cached page ids exist.
                loadRuleExpiresCache()
            }
        }
    }

    /**从缓存加载过期时间*/
    private suspend fun loadRuleExpiresCache() {
        val data = readCache<Map<Long, Long>>("qsn_cache_rule_expire", object : TypeToken<Map<Long, Long>>() {}.type) ?: return
        if (data.isNotEmpty()) {
            // Values already set in memory by updateExpire win, e.g. memory 5→200 and cache 5→100
            // keeps 200.
            data.forEach { (key, value) -> if (!expireTimes.containsKey(key)) expireTimes[key] = value }
            AppLogger.tag("QsnLogger").log("loadRuleExpiresCache: ${data}")
        }
    }

    /**更新页面ID列表*/
    private fun updatePageIds(pageIdModel: QsnPageIdsModel, fromCache: Boolean) {
        // The status is set even when the list turns out unchanged.
        pageDataStatus = if (fromCache) 2 else 1
        // List equality compares elements in order; a null list differs from the ArrayList, so the
        // ids are cleared to empty.
        if (pageIds != pageIdModel.pageIdList) {
            pageIds.clear()
            pageIds.addAll(pageIdModel.pageIdList ?: emptyList())
            // Only network results are written back, so cached data is never rewritten from
            // itself.
            if (!fromCache) {
                scope.launch {
                    writeCache("qsn_cache_config_init", pageIdModel)
                    AppLogger.tag("QsnLogger").log("write cache pageIds: ${pageIdModel.pageIdList}")
                }
            }
        }
    }

    /**具体页面配置：
     * @param pageId 页面id
     * @param forceRequest "true：强制请求接口
     * @param trackParams 追投参数
     */
    fun fetchPageConfigAsync(pageId: Int, forceRequest: Boolean, trackParams: QsnTrackParams?) : Deferred<QsnPageRuleConfig> {
        //先查看pageIds有没有，没有就不用请求
        //如果pageIds有但是规则没有，就要强制请求一次

        return scope.async{
            if (pageIds.contains(pageId) == false) {
                // Unknown pages get the shared default instance and trigger no request.
                return@async QsnPageRuleConfig.instance
            }

            //查找当前页面的信息
            val pageRuleConfig = pageRuleStates.get(pageId) ?: QsnPageRuleConfig().also {
                pageRuleStates.put(pageId, it)
            }

            //如果有data，且非强制，没有job，直接回调rule
            if (pageRuleConfig.pageIndex == 1 && !forceRequest && pageRuleConfig.job == null) {
                return@async pageRuleConfig
            }

            //如果有请求任务，就等待规则请求结束
            AppLogger.tag("QsnLogger").log("fetchPageConfigAsync pageId:${pageId}, wait request...")
            pageRuleConfig.job?.join()

            //在请求一次
            if (pageRuleConfig.pageIndex != 1 || forceRequest) {
                AppLogger.tag("QsnLogger").log("fetchPageConfigAsync pageId:${pageId}, retry fetch Rule, dataStatus:${pageRuleConfig.pageIndex}")
                fetchPageRule(pageId, trackParams?.params)?.join()
            }

            AppLogger.tag("QsnLogger").log("fetchPageConfigAsync pageId:${pageId}, wait request...end")
            // The returned object is the same mutable instance held in pageRuleStates, so later
            // fetches change it in place.
            pageRuleConfig
        }
    }

    /**
     * 页面题库的请求
     * 1.如果存在这个页面id，如果存在任务，不用再等待
     * 2.如果这个页面id不存在，不进行任何请求处理
     */
    fun fetchPageRule(pageId: Int, trackParams: Map<String, Any?>?): Job? {
        if (pageIds.contains(pageId) == false) {
            return null
        }

        val pageRuleConfig = pageRuleStates.get(pageId) ?: QsnPageRuleConfig().also {
            pageRuleStates.put(pageId, it)
        }
        val job = scope.launch {
            AppLogger.tag("QsnLogger").log("fetchPageRule pageId:${pageId}, start")

            //如果是第一次请求，那么尝试从缓存数据中读取；更新完数据后在之前缓存用于填充使用
            if (pageRuleConfig.pageIndex == 0) {
                // The cache is read only while pageIndex is 0, so it serves as filler until the
                // network answers.
                val data = readCache<QsnPageRuleListModel>("qsn_cache_page_config_$pageId", QsnPageRuleListModel::class.java)
                if (data != null) {
                    pageRuleConfig.pageRules = data.ruleList ?: emptyList()
                    pageRuleConfig.pageIndex = 2
                }
                AppLogger.tag("QsnLogger").log("fetchPageRule read cache pageId:${pageId}, success:${data != null}")
            }

            //请求参数：pageId 加上未重复的追投参数
            val params: ArrayMap<String, Any?> = arrayMapOfNonEmpty("pageId" to pageId)
            if (trackParams != null) {
                for ((key, value) in trackParams) {
                    if (!params.containsKey(key)) {
                        params[key] = value
                    }
                }
            }
            // A null result leaves pageRules and pageIndex as they were, so a failed request keeps
            // cached rules.
            val rules = QsnFacade.fetchPageConfig(params).dataOrNull()

            //如果结果非空，且不是eq
            if (rules != null) {
                // Compared before overwriting, so the cache is written only when the rules differ.
                val isChanged = pageRuleConfig.pageRules != rules.ruleList
                //更新数据状态
                pageRuleConfig.pageRules = rules.ruleList ?: emptyList()
                pageRuleConfig.pageIndex = 1

                //如果规则与缓存的规则不一致，写入缓存
                if (isChanged) {
                    writeCache("qsn_cache_page_config_$pageId", rules)
                    AppLogger.tag("QsnLogger").log("fetchPageRule write cache pageId:${pageId}")
                }
            }

            AppLogger.tag("QsnLogger").log("fetchPageRule pageId:${pageId}, end, isSuccess:${rules != null}")

            //完成任务，清空任务对象，表明任务
            if (pageRuleConfig.job === coroutineContext[Job]) pageRuleConfig.job = null
        }
        //更新当前页面的任务job
        pageRuleConfig.job = job
        // The job is stored after launch; the block clears it at the end only if it is still its
        // own, so an older request finishing does not clear a newer one started by a later call.
        return job
    }

    /**题库初始配置
     * （本次激活周期内只会请求一次）
     */
    fun fetchInitConfig() {
        // Requests are skipped once ids came from the network (status 1) or when there is no
        // network; cached ids (status 2) are still refreshed.
        if (pageDataStatus != 1 && isNetAvailable) {
            // Only one init request runs at a time; repeated calls return while it is pending.
            if (initConfigJob != null) {
                AppLogger.tag("QsnLogger").log("fetchInitConfig..now is requesting...")
                return
            }
            initConfigJob = scope.launch {
                AppLogger.tag("QsnLogger").log("fetchInitConfig....")
                val pageIdModel = QsnFacade.fetchInitConfig().dataOrNull()
                AppLogger.tag("QsnLogger").log("fetchInitConfig....end: $pageIdModel")
                if (pageIdModel != null) {
                    updatePageIds(pageIdModel, fromCache = false)
                }
                // Cleared on failure too, so a later call can retry.
                initConfigJob = null
            }
            return
        }

        AppLogger.tag("QsnLogger").log("fetchInitConfig..pageDataStatus:${pageDataStatus}, isNetAvailable:$isNetAvailable")
    }

    /**网络是否可用*/
    private val isNetAvailable: Boolean
        get() {
            // The last info stored by NetworkChangeHelper is used first; activeNetworkInfo is
            // queried only when none is stored.
            var info: NetworkInfo? = NetworkChangeHelper.lastNetworkInfo
            if (info == null) {
                val helper = NetworkChangeHelper.instance
                if (helper != null) {
                    info = try {
                        helper.connectivityManager?.activeNetworkInfo
                    } catch (e: Exception) {
                        null
                    }
                    if (info != null) {
                        NetworkChangeHelper.lastNetworkInfo = info
                    }
                }
            }
            // Any non-null info counts as available, whatever its connection state.
            return info != null
        }

    /**
     * 更新过期时间
     */
    fun updateExpire(pageId: Long, expire: Long) {
        val oldExpire = expireTimes[pageId]
        // The cache is written only when the value is new or changed.
        if (oldExpire == null || oldExpire != expire) {
            expireTimes[pageId] = expire
            scope.launch {
                //写入新状态到缓存中
                val cache = HashMap(expireTimes)
                writeCache("qsn_cache_rule_expire", cache)
                AppLogger.tag("QsnLogger").log("updateExpire write: $cache")
            }
        }
    }

    /**清空缓存*/
    fun clearCache() {
        scope.launch {
            // Only the stored cache is removed; pageIds, pageRuleStates and expireTimes in memory
            // are left as they are.
            removeCache()
        }
    }
}
