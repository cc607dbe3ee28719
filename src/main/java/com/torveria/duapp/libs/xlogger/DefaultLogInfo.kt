/*
 * Immutable log record that implements XLogInfo by reading from three supplied maps. The getters
 * return null for an absent key, while the opt variants fall back to the default the caller passes
 * in.
 */
package com.torveria.duapp.libs.xlogger

import androidx.annotation.Keep

@Keep
open class DefaultLogInfo(
    override val logTime: Number,
    override val logLevel: LogLevel,
    override val module: String,
    override val name: String,
    override val message: String,
    override val properties: Map<String, String>,
    override val tags: Map<String, String>,
    override val metrics: Map<String, Number>,
    override val exception: Throwable?
) : XLogInfo {
    override fun getMetric(name: String): Number? {
        return metrics[name]
    }

    override fun getProperty(name: String): String? {
        return properties[name]
    }

    override fun getTag(name: String): String? {
        return tags[name]
    }

    /**
     * Only the exact string "1" counts as true, so a present value such as "true" gives false. The
     * default applies only when the tag is absent.
     */
    override fun optBooleanTag(name: String, defaultValue: Boolean): Boolean {
        return tags[name]?.let { "1" == it } ?: defaultValue
    }

    override fun optMetric(name: String, defaultValue: Number): Number {
        return metrics[name] ?: defaultValue
    }

    override fun optProperty(name: String, defaultValue: String): String {
        return properties[name] ?: defaultValue
    }

    override fun optTag(name: String, defaultValue: String): String {
        return tags[name] ?: defaultValue
    }

}
