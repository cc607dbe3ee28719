/*
 * Decides from a remote switch and a cached per-tag config whether a component lifecycle method
 * should run. The cache lives in MMKV and is reused only while the app package's update time
 * matches the stored one; otherwise it is wiped. isMethodEnabled reads the switch first, then the
 * cache, and treats a missing switch-off or a missing tag as enabled.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.MmkvUtils
import com.google.gson.reflect.TypeToken
import com.torveria.duapp.libs.du_component.util.ComponentConfigHelper
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal
import java.util.concurrent.ConcurrentHashMap

object ComponentConfigManager {
    @JvmField
    val useConfigFlag = lazy {
        RemoteConfigHelper.getBoolean(
            "community_consume_config", "v556_component_split_frame_use_config", true
        )
    }
   @JvmField
   val  configMap = lazy {
        // Example: a stored time of 1000 with a package time of 2000, or no stored time, clears
        // the cached content so the map starts empty, while equal times load the saved JSON; a
        // missing context or failed lookup gives 0L.
        val lastUpdateTime = MmkvUtils.get(0L, "community_component_config_last_update_time", null) as Long?
        val version = DuDCGlobal.getContext()?.run {
            runCatching {
                packageManager.getPackageInfo(packageName, 0)?.lastUpdateTime
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()
        } ?: 0L
        ConcurrentHashMap<Any?, Any?>().apply {
            if (lastUpdateTime == null || version != lastUpdateTime) {
                MmkvUtils.put(version, "community_component_config_last_update_time", null)
                MmkvUtils.put("", "community_component_config_content", null)
            } else {
                val json = MmkvUtils.get("", "community_component_config_content", null) as String?
                val result = GsonHelper.fromJson<Any?>(
                    json,
                    TypeToken.getParameterized(Map::class.java, String::class.java, List::class.java).type,
                    "GsonHelper_fromJson"
                )
                (result as? Map<*, *>)?.let { putAll(it) }
            }
        }
    }

    /**
     * 判断组件方法是否支持生命周期,您可以使用类似于ComponentConfigManager.hasLifecycleMethod(HairClockRemindBubbleFragment::class.java,ComponentMethod.OnCreate)
     * @param clazz Class<*> 组件的Class
     * @param method ComponentMethod 组件的方法
     * @return Boolean 是否支持该组件方法
     */
     @JvmStatic
     fun hasLifecycleMethod(clazz: Class<*>, method: ComponentMethod): Boolean {
        return try {
            // Only methods declared on clazz itself with a single LifecycleOwner parameter count;
            // inherited ones and any lookup exception give false.
            clazz.getDeclaredMethod(method.methodName, LifecycleOwner::class.java)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 判断当前组件方法是否支持执行
     * @param clazz Class<*> 组件的Class
     * @param tag String 组件配置的key
     * @param method ComponentMethod 组件的方法
     * @param useThreadPool Boolean 缺少配置时是否提交到线程池处理
     * @return Boolean 是否支持该组件方法
     */
    fun isMethodEnabled(
        clazz: Class<*>,
        tag: String,
        method: ComponentMethod,
        useThreadPool: Boolean
    ): Boolean {
        if (!useConfigFlag.value) {
            return true
        }
        // A missing tag means enabled: the config is optionally rebuilt on the thread pool and
        // this call returns true without waiting for it.
        val result =
            configMap.value[tag] as List<*>?
        if (result == null) {
            if (useThreadPool) {
                DuThreadPool.execute { ComponentConfigHelper.handleConfig(clazz, tag) }
            }
            return true
        } else {
            // Entries are compared as strings: OnResume has ordinal 2, so a list holding "2"
            // enables it.
            return result.contains(method.ordinal.toString())
        }
    }

}
