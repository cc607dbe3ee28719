/*
 * Holds the parsed JSON answer of the HTTP DNS service: per-host DNS entries plus the service's
 * own IPv4 and IPv6 server lists. parse builds it field by field with org.json, and both the
 * resolver and the server-list DNS read the result. @Keep keeps the class and its members from
 * being removed or renamed by code shrinking.
 */
package com.torveria.duapp.libs.dns.http

import androidx.annotation.Keep
import com.torveria.duapp.libs.dns.utils.JsonArrayUtils
import org.json.JSONObject

@Keep
class AliResp {
    //域名解析结果
    var dns: List<DnsEntry> = emptyList()
    //服务器IPv4
    var service_ip: List<String> = emptyList()
    //服务器IPv6
    var service_ipv6: List<String> = emptyList()

    class DnsEntry {
        var host: String = ""
        var type: Int = 0
        //ip列表
        var ips: List<String> = emptyList()
        var clientIp: String = ""
        var ttl: Int = 0
    }

    companion object {
        fun parse(body: String?): AliResp? {
            // A null body gives null, as does any exception below, so callers cannot tell
            // malformed JSON from a bad entry.
            if (body == null) return null
            try {
                val json = JSONObject(body)
                val resp = AliResp()
                val dnsArray = json.optJSONArray("dns")
                resp.dns = if (dnsArray != null) {
                    val entries = ArrayList<DnsEntry>()
                    for (i in 0 until dnsArray.length()) {
                        // Array items that are not JSON objects are skipped.
                        val item = dnsArray.optJSONObject(i) ?: continue
                        entries.add(DnsEntry().apply {
                            // host, type and ips are required. getString, getInt and getJSONArray
                            // throw when a field is missing, and that throw discards the whole
                            // response.
                            host = item.getString("host")
                            type = item.getInt("type")
                            ips = JsonArrayUtils.toList(item.getJSONArray("ips"))
                            clientIp = item.optString("client_ip", "")
                            // client_ip defaults to an empty string and ttl to 60 when absent.
                            ttl = item.optInt("ttl", 60)
                            item.optInt("origin_ttl", 60)
                        })
                    }
                    entries
                } else {
                    emptyList()
                }
                val serviceIpArray = json.optJSONArray("service_ip")
                // A missing service_ip or service_ipv6 array leaves an empty list, which
                // updateServerIps accepts.
                resp.service_ip = if (serviceIpArray != null) JsonArrayUtils.toList(serviceIpArray) else emptyList()
                val serviceIpv6Array = json.optJSONArray("service_ipv6")
                resp.service_ipv6 = if (serviceIpv6Array != null) JsonArrayUtils.toList(serviceIpv6Array) else emptyList()
                return resp
            } catch (ignore: Exception) {
            }
            return null
        }
    }
}
