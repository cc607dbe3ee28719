/*
 * Reads the integer value of one A/B test switch on first access and reuses that value afterward.
 */
package com.torveria.duapp.libs.videoplayer.config

import com.torveria.duapp.common.helper.AbTestManager

object VideoPlayerSwitchConfig {

    /**
     * 实验开关 android_new_videocache_v543 的取值
     */
    val v543CacheFrame by lazy {
        AbTestManager.getIntValue(
            1,
            "android_new_videocache_v543"
        )
    }
}
