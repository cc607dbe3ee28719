/*
 * Top-level SDK settings that map module keys to LoggerConfig. Both version fields are read-only
 * and fixed at 1.
 */
package com.torveria.duapp.libs.xlogger.config

import androidx.annotation.Keep

@Keep
class XLoggerSdkConfig {
    val configProtocolVersion: Int = 1
    val sdkConfigVersion: Int = 1

    /**
     * 日志写入是否异步
     */
    var asyncLog: Float = 1f

    var whiteDeviceIds: Set<String> = emptySet()
    val moduleConfigs: Map<String, LoggerConfig> = linkedMapOf()
}
