/*
 * Decides whether HEIF is enabled from remote config and, when EnvFlags.enabled is set, from an
 * A/B test value. The config flags are read once, on first use, through lazy.
 */
package com.torveria.duapp.common.base.delegate.utils

import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.RemoteConfigHelper
import app.debug.EnvFlags

/**
 * ali云heif管理类
 */
object HeifHelper {

    /**
     * heif试点生效标志
     */
    val enableAliYunHostHeifConfig = lazy {
        RemoteConfigHelper.getInt(
            0, "group_heif_config", "enable_aliyun_host_heif"
        ) != 0
    }

    val enablePeldalioHeifReplaceConfig = lazy {
        RemoteConfigHelper.getBoolean("group_heif_config", "enable_peldalio_heif_replace", true)
    }

    /**
     * Recomputed on every read, and either source alone is enough to turn it on.
     */
    val isHeifEnabled: Boolean
        get() = (EnvFlags.enabled && (AbTestManager.getIntValue(0, "aliyun_host_heif_554") != 0)) || enableAliYunHostHeifConfig.value
}
