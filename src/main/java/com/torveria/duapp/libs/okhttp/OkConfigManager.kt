/*
 * Loads the OkConfig module from ConfigCenter, or from a built-in JSON when that is empty, parses
 * it into OkConfigs and publishes the result through the companion's activeConfigs and status. The
 * constructor does the first load and hands the instance to ConfigCenter only when the parsed
 * configs are enabled. applyValue then takes each later JSON, skips repeats, republishes and calls
 * onConfigChange. OkConfigStatusProvider builds a status on demand if none has been set yet.
 */
package com.torveria.duapp.libs.okhttp

import com.torveria.duapp.common.utils.CharFilterUtils
import com.torveria.duapp.libs.okhttp.events.OkHttpLogger
import com.torveria.duapp.libs.okhttp.internal.LocalRange
import app.config2.ConfigCenter
import app.config2.ConfigModule
import org.json.JSONObject

class OkConfigManager(private val onConfigChange: (OkConfigs) -> Unit) : ConfigModule {

    private var configs: OkConfigs = OkConfigs.DEFAULT

    /**
     * Holds the last JSON that was applied; applyValue compares against it, so onConfigChange
     * fires only when the text differs.
     */
    private var lastJson: String = ""

    init {
        // Any throw from fetching, parsing or registration is caught and logged, so construction
        // never fails; fields keep whatever was assigned before the throw, e.g. configs stays
        // DEFAULT if parsing fails.
        try {
            val t0 = System.nanoTime()
            var json = ConfigCenter.getModuleConfig("OkConfig")
            if (json.isEmpty()) {
                // Built-in fallback when the config center has no value
                json = "\n{\"version\":\"5.1\",\"clients\":{\"UCWeb\":{\"customPool\":true},\"IM\":{\"customPool\":true},\"pump\":{\"customPool\":true},\"api\":{\"customDispatcher\":true,\"maxReqPerHost\":24,\"customPool\":true,\"activeIdleConnections\":16,\"maxIdleConnections\":16,\"hostConfig\":{\"api.shop.example\":{\"concurrentConnection\":7,\"tcpKeepMax\":9,\"tcpIdleMin\":7,\"keepAliveDurationInServer\":120,\"path\":\"/\"}}},\"image\":{\"customPool\":true,\"hostConfig\":{\"img.shop.example\":{\"concurrentConnection\":2,\"keepAliveDurationInServer\":65,\"tcpKeepMax\":2,\"tcpIdleMin\":2,\"path\":\"/123.png\"},\"static.shop.example\":{\"concurrentConnection\":1,\"keepAliveDurationInServer\":65,\"tcpKeepMax\":1,\"tcpIdleMin\":1,\"path\":\"/123.png\"}}}}}\n        "
            }
            val t1 = System.nanoTime()
            val configs = OkConfigs.fromJson(json)
            this.configs = configs
            lastJson = json
            activeConfigs = configs
            // The first field is the random value LocalRange keeps under "default", formatted to
            // five decimals in the default locale (0.123456789 gives "0.12346" with a dot
            // separator); the second is the parsed version.
            val statusValue = OkConfigStatus(
                "%.5f".format(LocalRange.getOrCreateRandomValue("default")),
                configs.version
            )
            status = statusValue
            if (configs.enable) {
                ConfigCenter.registerModule(this)
            }
            val t2 = System.nanoTime()
            OkHttpLogger.logInfo(
                "OkHttpCore",
                "configInit, status $status"
                        + ", cost ${CharFilterUtils.cost(t2, t0)}"
                        + " , fetch ${CharFilterUtils.cost(t1, t0)}"
                        + " , json  ${CharFilterUtils.cost(t2, t1)}"
            )
        } catch (e: Throwable) {
            OkHttpLogger.logError("OkHttpCore", "init configs error", e)
        }
    }

    override fun getName(): String = "OkConfig"

    override fun applyValue(json: String?) {
        // The lock serializes concurrent pushes, so the compare, publish and callback steps for
        // one JSON finish before the next starts; onConfigChange runs while the lock is held.
        synchronized(this) {
            OkHttpLogger.logInfo("OkHttpCore", "configChange, json size ${json?.length ?: -1}")
            json ?: return
            if (json == lastJson) return

            val configs = OkConfigs.fromJson(json)
            // copy keeps the random value set at init and replaces only the version.
            OkConfigManager.status = OkConfigManager.status!!.copy(
                version = configs.version
            )
            activeConfigs = configs
            this.lastJson = json

            OkHttpLogger.logInfo("OkHttpCore", "configChange, new version ${configs.version}")

            onConfigChange(configs)
        }
    }

    class OkConfigStatusProvider {
        fun getOrCreateStatus(): OkConfigStatus {
            // Double-checked: the unlocked read skips locking once status exists, and the locked
            // re-check stops two threads from both building it.
            if (status == null) {
                synchronized(this) {
                    if (status == null) {
                        status = OkConfigStatus(
                            "%.5f".format(LocalRange.getOrCreateRandomValue("default")),
                            try {
                                // Reads only the version field of the raw module JSON; an empty or
                                // malformed value makes JSONObject throw, which yields "no".
                                JSONObject(ConfigCenter.getModuleConfig("OkConfig")).optString("version") ?: "no"
                            } catch (e: Throwable) {
                                "no"
                            }
                        )
                    }
                }
            }
            return status!!
        }
    }

    companion object {
        /**
         * Shared by all instances; each successful init or applyValue overwrites it.
         */
        var activeConfigs: OkConfigs = OkConfigs.DEFAULT

        @JvmStatic
        var status: OkConfigStatus? = null
            private set

        val statusProvider = OkConfigStatusProvider()
    }
}
