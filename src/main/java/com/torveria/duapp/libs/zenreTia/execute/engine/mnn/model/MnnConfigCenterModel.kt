/*
 * Holds the default thread count and the ratio of instances that get GPU enabled.
 */
package com.torveria.duapp.libs.zenreTia.execute.engine.mnn.model

import app.debug.EnvFlags
import kotlin.random.Random

data class MnnConfigCenterModel(
    val defaultThreadNum: Int = 4,
    val enableMnnGpuRatio: Float = if (EnvFlags.enabled) 1F else 0F
) {

    /**
     * 是否开启 mnn GPU 配置
     */
    val isEnableMnnGpu: Boolean by lazy {
        // The draw is in [0,1), so ratio 0 never enables and ratio 1 always does; the result is
        // fixed after the first read.
        Random.nextFloat() < enableMnnGpuRatio
    }
}
