/*
 * Holds the networking library's remote configuration, built by fromJson from a JSON string.
 * fromJson fills the plain fields at once and keeps the parsed JSONObject. Each section property
 * is parsed from that object by a lazy delegate the first time it is read, then cached. A blank
 * input or any parse failure yields the shared DEFAULT instance, whose json is null, so every
 * section on it gives its default value.
 */
package com.torveria.duapp.libs.okhttp

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.torveria.duapp.libs.dcdn.DcdnConfig
import com.torveria.duapp.libs.dns.Configs
import com.torveria.duapp.libs.networkdiagnose.Config
import com.torveria.duapp.libs.networkdiagnose.NQEConfig
import com.torveria.duapp.libs.networkdiagnose.NetworkInfoManager
import com.torveria.duapp.libs.okhttp.events.OkHttpLogger
import com.torveria.duapp.libs.okhttp.ga.GaHostConfig
import com.torveria.duapp.libs.okhttp.internal.JsonHelper
import com.torveria.duapp.libs.okhttp.internal.LocalRange
import com.torveria.duapp.libs.okhttp.internal.optEnabled
import org.json.JSONObject

/**
 * Parsed remote config. Plain fields are set by fromJson; the sections below are parsed from the
 * raw JSON only when first read.
 */
@Keep
class OkConfigs {
    var enable: Boolean = false

    /**
     * Raw parsed config, kept for the lazy sections. It must be assigned before any of them is
     * first read, because a read while it is still null caches the default value for good.
     */
    private var json: JSONObject? = null

    var version: String = "1"
    /**
     * A missing key gives an empty string, which Gson turns into null. That case, a null json and
     * a logged Gson failure all fall back to a default Config. The other Gson-backed sections
     * below follow the same pattern.
     */
    val networkInfo: com.torveria.duapp.libs.networkdiagnose.NetworkInfoManager.Config by lazy {
        json?.optString("networkInfo")?.let {
            try {
                JsonHelper.gson.fromJson<NetworkInfoManager.Config>(
                    it, object : TypeToken<NetworkInfoManager.Config>() {}.type
                )
            } catch (e: Exception) {
                OkHttpLogger.logError("OkHttpCore", "OkConfigs parseJson", e)
                null
            }
        } ?: NetworkInfoManager.Config()
    }
    val networkDiagnose: com.torveria.duapp.libs.networkdiagnose.Config by lazy {
        json?.optString("networkDiagnose")?.let {
            try {
                JsonHelper.gson.fromJson<Config>(it, object : TypeToken<Config>() {}.type)
            } catch (e: Exception) {
                OkHttpLogger.logError("OkHttpCore", "OkConfigs parseJson", e)
                null
            }
        } ?: Config()
    }
    val networkQuality: com.torveria.duapp.libs.networkdiagnose.NQEConfig by lazy {
        json?.optString("networkQuality")?.let {
            try {
                JsonHelper.gson.fromJson<NQEConfig>(it, object : TypeToken<NQEConfig>() {}.type)
            } catch (e: Exception) {
                OkHttpLogger.logError("OkHttpCore", "OkConfigs parseJson", e)
                null
            }
        } ?: NQEConfig(true)
    }
    val dcdn: DcdnConfig by lazy {
        json?.optString("dcdn")?.let {
            try {
                JsonHelper.gson.fromJson<DcdnConfig>(it, object : TypeToken<DcdnConfig>() {}.type)
            } catch (e: Exception) {
                OkHttpLogger.logError("OkHttpCore", "OkConfigs parseJson", e)
                null
            }
        } ?: DcdnConfig()
    }
    /**
     * Unlike the other sections, parsing is left to Configs.fromJson. It gets the raw section
     * string, which is null when json is null, and a value from LocalRange under the key
     * "default".
     */
    val duDns: Configs by lazy {
        Configs.fromJson(
            json?.optString("duDns"),
            LocalRange.getOrCreateRandomValue("default").toFloat()
        )
    }

    /**
     * A missing, empty or malformed section gives an empty list.
     */
    val ga: List<GaHostConfig> by lazy {
        json?.optString("ga")?.let {
            try {
                JsonHelper.gson.fromJson<List<GaHostConfig>>(it, object : TypeToken<List<GaHostConfig>>() {}.type)
            } catch (e: Exception) {
                OkHttpLogger.logError("OkHttpCore", "OkConfigs parseJson", e)
                null
            }
        } ?: emptyList()
    }
    var lab: OkLabConfig = OkLabConfig.DEFAULT
    var clients: Map<String, OkClientConfig> = emptyMap()
    var nonHttpsCap = true

    /**
     * 是否开启ga上传位置信息
     */
    var enableGaGeo = true

    override fun toString(): String {
        return "OkConfigs(enable=$enable, version='$version', lab=$lab, okClients=$clients, nonHttpsCap=$nonHttpsCap)"
    }

    companion object {
        @JvmField
        internal val DEFAULT = OkConfigs()

        /**
         * Returns a new instance only when the text parses as a JSON object and every client entry
         * is itself an object. Otherwise it returns DEFAULT itself, not a copy.
         */
        fun fromJson(json: String?): OkConfigs {
            val old = DEFAULT
            if (json.isNullOrEmpty()) {
                return old
            }
            try {
                val jsonObject = JSONObject(json)
                val configs = OkConfigs()
                // Each flag comes from optEnabled with a key and a numeric second argument. Some
                // keys differ from the field names: enable is read from "enable571", and
                // enableGaGeo from "skipLocation".
                configs.enable = jsonObject.optEnabled("enable571", 0.0)
                configs.version = jsonObject.optString("version", old.version)
                // If "lab" is absent or not an object, the DEFAULT lab object is reused. Otherwise
                // a fresh OkLabConfig gets all four flags from it.
                configs.lab = jsonObject.optJSONObject("lab")?.run {
                    val lab = OkLabConfig()
                    lab.happy2 = optEnabled("happy2", 1.0)
                    lab.limitThr = optEnabled("limitThr", 1.0)
                    lab.fixAutoDns = optEnabled("fixAutoDns", 0.0)
                    lab.fixRuntimeErrConn = optEnabled("fixRuntimeErrConn", 0.0)
                    lab
                } ?: old.lab
                configs.clients = jsonObject.optJSONObject("clients")?.run {
                    val map = mutableMapOf<String, OkClientConfig>()
                    keys().forEach {
                        // getJSONObject throws if a client value is not an object. The catch below
                        // then discards the whole config and returns DEFAULT.
                        getJSONObject(it).run {
                            map[it] = OkClientConfig.fromJson(this)
                        }
                    }
                    map
                } ?: old.clients
                configs.json = jsonObject
                configs.nonHttpsCap = jsonObject.optEnabled("nonHttpsCap", 1.0)
                configs.enableGaGeo = jsonObject.optEnabled("skipLocation", 1.0)
                return configs
            } catch (e: Exception) {
                OkHttpLogger.logError("OkHttpCore", "OkConfigs fromJson", e)
            }
            return old
        }
    }
}
