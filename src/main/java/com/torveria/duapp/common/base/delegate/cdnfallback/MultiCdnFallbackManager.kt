/*
 * Loads multi-CDN fallback settings from the config center and pushes them into the image loader,
 * the CDN check task and CdnUrlFallback. parseConfig turns JSON into a MultiCdnFallbackConfig,
 * returning a default one on empty input, missing hosts or errors. init stores the result of
 * parsing the multicdnRace module in config and configures each consumer from it, and it also
 * copies the templates string from ImagexTemplates into ConfigHolder and CdnConfig.
 */
package com.torveria.duapp.common.base.delegate.cdnfallback

import app.cdn.fallback.CdnUrlFallback
import com.alibaba.android.arouter.utils.TextUtils
import com.torveria.duapp.common.base.delegate.model.MultiCdnFallbackConfig
import com.torveria.duapp.libs.duimageloaderview.options.DuImageCdnFallbackConfig
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig
import com.torveria.duapp.libs.network.cdnFallback.CdnCheckTaskManager
import com.torveria.duapp.libs.rollbackSdk.Rollback
import app.config2.ConfigCenter
import app.imagex2.CdnConfig
import config.ConfigHolder
import logger.Loggers
import app.log2.AppLogger
import org.json.JSONObject

object MultiCdnFallbackManager {
    /**
     * Starts as a default config and is replaced wholesale by init; as a public JvmField any code
     * can read or overwrite it.
     */
    @JvmField
    var config = MultiCdnFallbackConfig()

    /**
     * 解析config json
     * @param configJson
     */
    @JvmStatic
    fun parseConfig(configJson: String): MultiCdnFallbackConfig {
        if (configJson.isEmpty()) {
            return MultiCdnFallbackConfig()
        }
        AppLogger.tag("MultiCdnFallbackManager")
            .info("MultiCdnFallbackManager parseConfig json: $configJson")
        try {
            // parseJson returns an empty JSONObject for malformed JSON instead of throwing, so bad
            // input ends at the host check below and returns a default config without reaching the
            // catch.
            val obj = parseJson(configJson)
            // Example: {"sourceHost":"a","fallbackHost":"b"} yields range 1.0, expire
            // Long.MAX_VALUE, fallbackHostCheckWaitTime 1000, cdnConnectTimeout 5000 and empty
            // white and black lists.
            val range = obj.optDouble("range", 1.0)
            val fallbackHostCheckWaitTime = obj.optInt("fallbackHostCheckWaitTime", 1000)
            val cdnConnectTimeout = obj.optInt("cdnConnectTimeout", 5000)
            val expireTime = obj.optLong("expire", Long.MAX_VALUE)
            val fallbackHost = obj.optString("fallbackHost", "")
            val sourceHost = obj.optString("sourceHost", "")
            // Both hosts are required; if either is missing or empty, all other fields are dropped
            // and a default config is returned.
            if (sourceHost.isNullOrEmpty() || fallbackHost.isNullOrEmpty()) {
                return MultiCdnFallbackConfig()
            }
            val whiteListJsonArray = obj.optJSONArray("whiteList")
            val whiteList = ArrayList<String>()
            // A missing or empty array leaves the list empty; each present entry is stored as its
            // string form, whatever its JSON type.
            if (whiteListJsonArray != null && whiteListJsonArray.length() > 0) {
                val len = whiteListJsonArray.length()
                for (i in 0 until len) {
                    whiteList.add(whiteListJsonArray.optString(i))
                }
            }

            val blackListJsonArray = obj.optJSONArray("blackList")
            val blackList = ArrayList<String>()
            if (blackListJsonArray != null && blackListJsonArray.length() > 0) {
                val len = blackListJsonArray.length()
                for (i in 0 until len) {
                    blackList.add(blackListJsonArray.optString(i))
                }
            }
            return MultiCdnFallbackConfig(
                range,
                expireTime,
                whiteList,
                blackList,
                sourceHost,
                fallbackHost,
                fallbackHostCheckWaitTime,
                cdnConnectTimeout
            )
        } catch (e: Exception) {
            Loggers.getLogger("MultiCdnFallback")
                .logError("MultiCdnFallbackManager", "MultiCdnFallbackManager parseConfig exception: $e", null)
        }
        return MultiCdnFallbackConfig()
    }
    /**
     * 解析json
     * @param json
     */
    fun parseJson(json: String): JSONObject {
        if (!TextUtils.isEmpty(json)) {
            try {
                return JSONObject(json)
            } catch (e: Exception) {
                Loggers.getLogger("MultiCdnFallback")
                    .logError("MultiCdnFallbackManager", "MultiCdnFallbackManager parse json exception: $e", null)
            }
        }
        return JSONObject()
    }

    fun init(){
        // config is assigned first in the block because every later step reads it; the
        // afterRollback block logs and reconfigures the check task with empty hosts, off, 5000 and
        // 1000, the same timeout and wait numbers parseConfig defaults to.
        Rollback.runWithRollback(
            tag = "MultiCdnFallbackManager",
            block = {
                config = parseConfig(ConfigCenter.getModuleConfig("multicdnRace"))
                AppLogger.tag("MultiCdnFallbackManager").info(
                    "cdn fallback enable:  %b, cdnConnectTimeout: %d, fallbackHost: %s, sourceHost: %s, fallbackHostCheckWaitTime: %d",
                    config.isOn, config.cdnConnectTimeout, config.fallbackHost, config.sourceHost, config.fallbackHostCheckWaitTime
                )
                // 设置Dimgloder全局配置
                DuImageGlobalConfig.cdnFallbackConfig = DuImageCdnFallbackConfig(config.isOn, config.sourceHost, config.fallbackHost)

                ConfigCenter.registerModule(MultiCdnConfigListener())
                //CdnCheckTask初始化
                CdnCheckTaskManager.Initializer.configure(
                    config.sourceHost,
                    config.cdnConnectTimeout,
                    config.fallbackHost,
                    config.isOn,
                    config.fallbackHostCheckWaitTime
                )
                val sourceHost = config.sourceHost
                val targetHost = config.fallbackHost
                val configJson = ConfigCenter.getModuleConfig("ImagexTemplates")
                if (configJson.isEmpty()) {
                    // A malformed non-empty config also ends as an empty string: the catch clears
                    // the holder, and the empty JSONObject makes optString return its "" default.
                    ConfigHolder.value = ""
                } else {
                    val imageTemplateJSONObject: JSONObject = if (TextUtils.isEmpty(configJson)) {
                        JSONObject()
                    } else {
                        try {
                            JSONObject(configJson)
                        } catch (e: Exception) {
                            ConfigHolder.value = ""
                            Loggers.getLogger("MultiCdnFallback").logError(
                                "DuImageCdnConverterManager",
                                "DuImageCdnConverterManager 解析配置异常!",
                                e
                            )
                            JSONObject()
                        }
                    }
                    val configTemplates: String =
                        imageTemplateJSONObject.optString("templates", "")
                    ConfigHolder.value = configTemplates
                }
                val templates = ConfigHolder.value
                synchronized(CdnUrlFallback) {
                    // The three shared values are written while holding the CdnUrlFallback
                    // monitor, so a reader that also locks it sees both hosts and the templates as
                    // one set.
                    CdnUrlFallback.originHost = sourceHost
                    CdnUrlFallback.targetHost = targetHost
                    CdnConfig.templates = templates
                }
            },
            afterRollback = {
                AppLogger.tag("MultiCdnFallbackManager").info("MultiCdnFallbackManager init rollback")
                CdnCheckTaskManager.Initializer.configure("", 5000, "", false, 1000)
            }
        )
    }

}
