/*
 * Mutable per-module logger settings. DEFAULT is a single shared instance, so any change to it is
 * seen by every holder.
 */
package com.torveria.duapp.libs.xlogger.config

import androidx.annotation.Keep

@Keep
class LoggerConfig {
    companion object {
        @JvmField
        val DEFAULT = LoggerConfig()
    }

    var whiteDeviceIds: Set<String> = emptySet()

    var uploadRateOfLevel: LevelRateConfig = LevelRateConfig()

    var uploadRateOfName: Map<String, LevelRateConfig> = linkedMapOf()
}
