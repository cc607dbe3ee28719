/*
 * Holds process-wide mini-program constants and a key helper, exposed as static members for Java
 * callers. Each value is a lazy delegate computed on first read and then cached. Because of that
 * caching, the values depend on the MiniApi config, the environment name and the React Native
 * engine choice as they stand at that first read, and later changes are not picked up.
 */
package com.torveria.duapp.modules.rn

import com.facebook.react.JSEngineResolutionAlgorithm
import com.facebook.react.ReactInstanceManagerBuilder
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import app.rn.config.EmptyRnConfig
import app.rn.config.DewuRnConfig
import app.rn.config.DewuSellerRnConfig
import app.rn.config.PeldalioRnConfig
import app.rn.config.RnConfig

object MiniConstants {

    /**
     * 最低有效 base 版本，非 release 环境下可由本地存储覆盖
     */
    @JvmStatic
    val minBaseVersion: String by lazy {
        // The stored override is read only when preload is on and the environment is not release.
        // A missing or blank stored value falls back to 4.0.0.
        val version = if (MiniApi.config.preload && MiniApi.environmentName != "release") {
            (MiniEnvironment.getMiniStorage().getString("mini_key_min_base_version", null)
                ?.ifBlank { null} ?: "4.0.0")

        } else {

            "4.0.0"
        }
        version
    }


    /**
     * SDK 版本号，按 JS 引擎区分：Hermes 为 7250，其他为 7251
     */
    @JvmStatic
    val sdkVersion: Int by lazy {
        val res =
            if (ReactInstanceManagerBuilder.jsEngineResolutionAlgorithm == JSEngineResolutionAlgorithm.HERMES) 7250 else 7251
        res
    }

    /**
     * 按业务类型选择小程序配置
     */
    @JvmStatic
    val miniConfig: RnConfig by lazy {
        // Business names are matched exactly, and any name not listed gets EmptyRnConfig.
        when {
            MiniApi.config.business == "du" -> DewuRnConfig()
            MiniApi.config.business == "seller" -> DewuSellerRnConfig()
            MiniApi.config.business == "peldalio2" -> PeldalioRnConfig()
            else -> EmptyRnConfig()
        }
    }

    @JvmStatic
    fun buildTestIdKey(miniId: String): String {
        // The key is plain concatenation, so miniId abc gives mini_test_id__abc.
        return "mini_test_id__" + miniId
    }
}
