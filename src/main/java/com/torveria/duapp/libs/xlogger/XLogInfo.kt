package com.torveria.duapp.libs.xlogger

/** One xlogger entry: time, level, module/name, message, its maps and an optional exception. */
interface XLogInfo {
    val logTime: Number
    val logLevel: LogLevel
    val module: String
    val name: String
    val message: String
    val properties: Map<String, String>
    val tags: Map<String, String>
    val metrics: Map<String, Number>
    val exception: Throwable?

    fun getMetric(name: String): Number?
    fun getProperty(name: String): String?
    fun getTag(name: String): String?
    fun optBooleanTag(name: String, defaultValue: Boolean): Boolean
    fun optMetric(name: String, defaultValue: Number): Number
    fun optProperty(name: String, defaultValue: String): String
    fun optTag(name: String, defaultValue: String): String
}
