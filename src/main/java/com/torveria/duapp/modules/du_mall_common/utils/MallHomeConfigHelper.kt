/*
 * Keeps the mall home config as a JSON string in MMKV under one key. loadLocalConfig reads that
 * string at most once per process, guarded by a volatile flag and a lock, tries to parse it into
 * MallConfigModel with Gson and logs which case it hit. fetchConfig requests the config on an IO
 * coroutine and writes the response to the same key. When the response is null, empty or throws,
 * it writes an empty string instead, which the loader treats as no cache.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.modules.du_mall_common.api.CommonProductFacade
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.model.MallConfigModel
import com.torveria.duapp.modules.du_mall_common.model.defaultProductConfig
import coroutine.JobFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log2.AppLogger

/**
 * 商城首页配置对外类
 *
 */
object MallHomeConfigHelper {

    private const val KEY_MALL_CONFIG = "mall_home_config_key"

    // 延迟初始化
    val usePullRefreshNew: Boolean by lazy {
        //下拉组件分发测试
        AbTestManager.getStringValue("582_refresh_dist", "0") == "1"
    }

    // 默认配置
    private val defaultConfig = MallConfigModel(defaultProductConfig, true)

    // 标记位，识别是否已经初始化过配置
    @Volatile
    var configInitialized: Boolean = false

    // 线程锁
    private val lock = Any()

    // 协程作用域
    private val coroutineScope = CoroutineScope(JobFactory.supervisorJob() + Dispatchers.IO)


    // 懒加载配置
    fun loadLocalConfig() {
        // Fast path without the lock; @Volatile makes a true written by another thread visible
        // here.
        if (configInitialized) return
        synchronized(lock) {
            // Checked again under the lock because another thread may have finished loading while
            // this one waited.
            if (configInitialized) return
            try {
                val localConfigStr =
                    MmkvUtils.get("", KEY_MALL_CONFIG, null) as? String ?: ""
                // An empty string, which fetchConfig writes to clear the cache, is handled the
                // same as a missing value.
                if (localConfigStr.isNotEmpty()) {
                    // 本地有缓存，解析校验
                    val localModel =
                        GsonHelper.fromJson(
                            localConfigStr,
                            MallConfigModel::class.java,
                            "GsonHelper_fromJson"
                        )
                    // Null means the stored JSON did not map to MallConfigModel; in both branches
                    // the outcome is only logged.
                    if (localModel != null) {
                        AppLogger.info("MallConfigHelper lazy load config from local: $localConfigStr")
                    } else {
                        AppLogger.warn("MallConfigHelper lazy load config from local failed, use default config")
                    }
                } else {
                    // 本地无缓存，使用默认配置
                    AppLogger.info("MallConfigHelper no local config, use default config")
                }

            } catch (e: Exception) {
                AppLogger.errorWithThrowable("MallConfigHelper lazy load config error", e)
            } finally {
                // Set in finally so a cache that throws during reading or parsing is not retried
                // on every later call.
                configInitialized = true
            }
        }


    }


    // 拉取配置并保存到本地
    private fun fetchConfig() {
        // Returns at once; the supervisor job keeps one failed fetch from cancelling other work in
        // the scope.
        coroutineScope.launch {
            try {
                // 调用接口，result可能为null
                val result: String? = CommonProductFacade.fetchMallConfig().dataOrNull()
                // result为null时清空本地缓存并返回
                if (result == null) {
                    AppLogger.error("MallConfigHelper fetchConfig error: result is null")
                    // 清空本地缓存
                    MmkvUtils.put("", KEY_MALL_CONFIG, null)
                    return@launch
                }
                // An empty body is stored as an empty string, the same cleared state as the null
                // and exception paths.
                if (result.isNotEmpty()) {
                    // 保存到本地缓存
                    MmkvUtils.put(result, KEY_MALL_CONFIG, null)
                    AppLogger.info("MallConfigHelper fetchConfig success and saved: $result")
                } else {
                    MmkvUtils.put("", KEY_MALL_CONFIG, null)
                    AppLogger.warn("MallConfigHelper fetchConfig success but data is empty")
                }
            } catch (e: Exception) {
                // 捕获所有异常，避免崩溃
                AppLogger.errorWithThrowable("MallConfigHelper fetchConfig exception", e)
                // 清空本地缓存
                MmkvUtils.put("", KEY_MALL_CONFIG, null)
            }
        }
    }

}
