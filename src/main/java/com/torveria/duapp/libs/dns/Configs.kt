package com.torveria.duapp.libs.dns

import org.json.JSONArray
import org.json.JSONObject

/**
 * Settings of the app's DNS layer, read from the "duDns" section of the OkHttp remote config.
 * Times are in milliseconds unless named otherwise (aliHttpKeepAlive is in seconds). The layer is
 * rolled out by rate: "enable" is a rate in [0, 1], on for the devices whose sample is below it.
 */
class Configs {
    var enable = false
    var preloadHostList: List<String> = emptyList()
    var hostBlackList: Set<String> = emptySet()
    var cname: Map<String, String> = emptyMap()

    var dnsTimeout = 2500L
    var localPreTime = 500L
    var dohTimeout = 3000L
    var maxTTL = 600

    var firstServerSendAt: List<Int> = listOf(0)
    var secondServerSendAt: List<Int> = emptyList()
    var udpRcode = false
    var buffer1500 = false
    var allowUdpSafeUIOE = false

    var aliHttpDnsHost = ""
    var aliHttpAccount = ""
    var aliHttpKey = ""
    var aliHttpCA = ""
    var aliHttpKeepAlive = 60L
    var aliHttpDnsPrefer: List<String> = emptyList()
    var aliHttpDnsEnableHttps = true
    var aliHttpDnsEnableSign = false
    var httpGlobal = false

    var enableIpCheck = true
    var ipCheckSkipVpn = true
    var ipBlackList: Set<String> = emptySet()
    var dnsBlackList: Set<String> = emptySet()
    var httpWhiteList: Set<String> = emptySet()
    var upgradeHttpErrSize = 3
    var fixIPv6Filter = false
    var disableIPv6ErrSize = 3

    override fun toString(): String {
        return "Configs(enable=$enable, dnsTimeout=$dnsTimeout, localPreTime=$localPreTime, dohTimeout=$dohTimeout, aliHttpDnsHost='$aliHttpDnsHost')"
    }

    companion object {
        @JvmField
        val DEFAULT = Configs()

        /**
         * Missing keys keep DEFAULT's values; null, empty or unreadable JSON gives DEFAULT itself.
         * sample is this device's rollout value in [0, 1).
         */
        @JvmStatic
        fun fromJson(json: String?, sample: Float): Configs {
            if (json.isNullOrEmpty()) {
                return DEFAULT
            }
            return try {
                val o = JSONObject(json)
                val d = DEFAULT
                Configs().apply {
                    enable = sample < o.optDouble("enable", 0.0)
                    preloadHostList = o.optJSONArray("preloadHostList").strings() ?: d.preloadHostList
                    hostBlackList = o.optJSONArray("hostBlackList").strings()?.toSet() ?: d.hostBlackList
                    cname = o.optJSONObject("cname")?.let { m -> m.keys().asSequence().associateWith { m.optString(it) } } ?: d.cname
                    dnsTimeout = o.optLong("dnsTimeout", d.dnsTimeout)
                    localPreTime = o.optLong("localPreTime", d.localPreTime)
                    dohTimeout = o.optLong("dohTimeout", d.dohTimeout)
                    maxTTL = o.optInt("maxTTL", d.maxTTL)
                    firstServerSendAt = o.optJSONArray("firstServerSendAt").ints() ?: d.firstServerSendAt
                    secondServerSendAt = o.optJSONArray("secondServerSendAt").ints() ?: d.secondServerSendAt
                    udpRcode = o.optBoolean("udpRcode", d.udpRcode)
                    buffer1500 = o.optBoolean("buffer1500", d.buffer1500)
                    allowUdpSafeUIOE = o.optBoolean("allowUdpSafeUIOE", d.allowUdpSafeUIOE)
                    aliHttpDnsHost = o.optString("aliHttpDnsHost", d.aliHttpDnsHost)
                    aliHttpAccount = o.optString("aliHttpAccount", d.aliHttpAccount)
                    aliHttpKey = o.optString("aliHttpKey", d.aliHttpKey)
                    aliHttpCA = o.optString("aliHttpCA", d.aliHttpCA)
                    aliHttpKeepAlive = o.optLong("aliHttpKeepAlive", d.aliHttpKeepAlive)
                    aliHttpDnsPrefer = o.optJSONArray("aliHttpDnsPrefer").strings() ?: d.aliHttpDnsPrefer
                    aliHttpDnsEnableHttps = o.optBoolean("aliHttpDnsEnableHttps", d.aliHttpDnsEnableHttps)
                    aliHttpDnsEnableSign = o.optBoolean("aliHttpDnsEnableSign", d.aliHttpDnsEnableSign)
                    httpGlobal = o.optBoolean("httpGlobal", d.httpGlobal)
                    enableIpCheck = o.optBoolean("enableIpCheck", d.enableIpCheck)
                    ipCheckSkipVpn = o.optBoolean("ipCheckSkipVpn", d.ipCheckSkipVpn)
                    ipBlackList = o.optJSONArray("ipBlackList").strings()?.toSet() ?: d.ipBlackList
                    dnsBlackList = o.optJSONArray("dnsBlackList").strings()?.toSet() ?: d.dnsBlackList
                    httpWhiteList = o.optJSONArray("httpWhiteList").strings()?.toSet() ?: d.httpWhiteList
                    upgradeHttpErrSize = o.optInt("upgradeHttpErrSize", d.upgradeHttpErrSize)
                    fixIPv6Filter = o.optBoolean("fixIPv6Filter", d.fixIPv6Filter)
                    disableIPv6ErrSize = o.optInt("disableIPv6ErrSize", d.disableIPv6ErrSize)
                }
            } catch (e: Exception) {
                DEFAULT
            }
        }

        private fun JSONArray?.strings(): List<String>? = this?.let { a -> List(a.length()) { a.optString(it) } }

        private fun JSONArray?.ints(): List<Int>? = this?.let { a -> List(a.length()) { a.optInt(it) } }
    }
}
