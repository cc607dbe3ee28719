/*
 * Holds client tuning values (socket timeouts, dispatcher limits, connection pool settings and
 * per-host pool settings) and builds them from JSON. fromJson starts from a fresh instance, whose
 * defaults equal DEFAULT, and reads each group of values only when that group's custom flag is
 * true. A group whose flag is false or absent keeps its defaults even if its keys are present.
 * Per-host entries under hostConfig are parsed into OkHostPoolConfig objects keyed by the JSON
 * keys.
 */
package com.torveria.duapp.libs.okhttp

import androidx.annotation.Keep
import java.util.LinkedHashMap
import org.json.JSONException
import org.json.JSONObject

@Keep
class OkClientConfig {
    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): OkClientConfig {
            val okClientConfig = OkClientConfig().apply {
                customSocket = json.optBoolean("customSocket", OkClientConfig.DEFAULT.customSocket)
                // For example, {"connectTimeout":5} on its own leaves connectTimeout at 10,
                // because customSocket falls back to false.
                if (customSocket) {
                    connectTimeout =
                        json.optLong("connectTimeout", OkClientConfig.DEFAULT.connectTimeout)
                    readTimeout = json.optLong("readTimeout", OkClientConfig.DEFAULT.readTimeout)
                    writeTimeout =
                        json.optLong("writeTimeout", OkClientConfig.DEFAULT.writeTimeout)
                    fastFallback =
                        json.optBoolean("fastFallback", OkClientConfig.DEFAULT.fastFallback)
                }
                customDispatcher =
                    json.optBoolean("customDispatcher", OkClientConfig.DEFAULT.customDispatcher)
                if (customDispatcher) {
                    maxReqPerHost = json.optInt("maxReqPerHost", OkClientConfig.DEFAULT.maxReqPerHost)
                    maxReq = json.optInt("maxReq", OkClientConfig.DEFAULT.maxReq)
                }
                customPool = json.optBoolean("customPool", OkClientConfig.DEFAULT.customPool)
                if (customPool) {
                    keepAliveDuration = json.optLong("keepAliveDuration", OkClientConfig.DEFAULT.keepAliveDuration)
                    maxIdleConnections = json.optInt("maxIdleConnections", OkClientConfig.DEFAULT.maxIdleConnections)
                    activeIdleConnections = json.optInt("activeIdleConnections", OkClientConfig.DEFAULT.activeIdleConnections)
                }
                // optJSONObject returns null when hostConfig is absent or is not an object, and
                // that null selects DEFAULT's empty map.
                val current = json.optJSONObject("hostConfig")
                hostConfig = if (current != null) {
                    // LinkedHashMap keeps the entries in the order keys() returns them.
                    LinkedHashMap<String, OkHostPoolConfig>().apply {
                        for (key in current.keys()) {
                            // getJSONObject throws when an entry is not an object. Keys missing
                            // inside an entry fall back to OkHostPoolConfig.DEFAULT.
                            put(key, current.getJSONObject(key).let {
                                OkHostPoolConfig().apply {
                                    concurrentConnection = it.optInt(
                                        "concurrentConnection",
                                        OkHostPoolConfig.DEFAULT.concurrentConnection
                                    )
                                    maxStreamPerConnection = it.optInt(
                                        "maxStreamPerConnection",
                                        OkHostPoolConfig.DEFAULT.maxStreamPerConnection
                                    )
                                    keepAliveDurationInServer = it.optLong(
                                        "keepAliveDurationInServer",
                                        OkHostPoolConfig.DEFAULT.keepAliveDurationInServer
                                    )
                                    concurrentConnects = it.optInt(
                                        "concurrentConnects",
                                        OkHostPoolConfig.DEFAULT.concurrentConnects
                                    )
                                    tcpKeepMax = it.optInt(
                                        "tcpKeepMax",
                                        OkHostPoolConfig.DEFAULT.tcpKeepMax
                                    )
                                    tcpIdleMin = it.optInt(
                                        "tcpIdleMin",
                                        OkHostPoolConfig.DEFAULT.tcpIdleMin
                                    )
                                    path = it.optString("path", OkHostPoolConfig.DEFAULT.path)
                                }
                            })
                        }
                    }
                } else {
                    // This is the read-only map from emptyMap, shared with DEFAULT.
                    OkClientConfig.DEFAULT.hostConfig
                }
            }
            return okClientConfig
        }

        /**
         * Fallback source for every opt* call in fromJson. It is a mutable instance, so changing
         * its fields changes what later parses fall back to.
         */
        @JvmField
        internal val DEFAULT =
            OkClientConfig()
    }

    /**
     * Gates whether fromJson reads connectTimeout, readTimeout, writeTimeout and fastFallback.
     */
    var customSocket = false

    var connectTimeout = 10L

    var readTimeout = 10L

    var writeTimeout = 10L

    var fastFallback = true

    /**
     * Gates whether fromJson reads maxReqPerHost and maxReq.
     */
    var customDispatcher = false

    var maxReqPerHost = 12

    var maxReq = 64

    /**
     * Gates whether fromJson reads keepAliveDuration, maxIdleConnections and
     * activeIdleConnections.
     */
    var customPool = false

    var keepAliveDuration = 300L

    var maxIdleConnections = 12

    var activeIdleConnections = 12

    /**
     * Per-host pool settings. fromJson fills this only from a hostConfig object and does not check
     * a flag first.
     */
    var hostConfig = emptyMap<String, OkHostPoolConfig>()

    override fun toString(): String {
        return "OkClientConfig(customSocket=$customSocket, connectTimeout=$connectTimeout, readTimeout=$readTimeout, writeTimeout=$writeTimeout, fastFallback=$fastFallback, customDispatcher=$customDispatcher, maxReqPerHost=$maxReqPerHost, maxReq=$maxReq, customPool=$customPool, keepAliveDuration=$keepAliveDuration, maxIdleConnections=$maxIdleConnections, activeIdleConnections=$activeIdleConnections, hostConfig=$hostConfig)"
    }
}
