/*
 * Supplies the addresses OkHttp connects to when calling the HTTP DNS service, and accepts no
 * other host name. lookup puts configs.aliHttpDnsPrefer first, then the server list learned from
 * the service, or a randomly built seed list while that list is empty. updateServerIps runs after
 * a successful probe and rewrites that list both in memory and in a multi-process MMKV store; the
 * lazy serverIps reloads it from that store on first use.
 */
package com.torveria.duapp.libs.dns.http

import com.google.gson.JsonArray
import com.torveria.duapp.libs.dns.Configs
import com.torveria.duapp.libs.dns.utils.DnsAddressUtils
import com.torveria.duapp.libs.dns.utils.DuDnsLogger
import com.torveria.duapp.libs.dns.utils.JsonArrayUtils
import com.tencent.mmkv.MMKV
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Dns
import org.json.JSONArray

class AliDnsReplaceHostDns(private val configs: Configs) : Dns {

    private val serviceIps = listOf("203.107.1.65", "203.107.1.34", "203.107.1.66", "203.107.1.33", "203.107.1.1")

    //服务器IPv6
    private val serviceIpv6s = listOf("2401:b180:2000:20::1c", "2401:b180:2000:20::10")

    private val backupIps = listOf("161.117.200.122", "47.74.222.190")

    private val fallbackIps = listOf("47.56.234.194", "47.56.119.115")

    private val mmkv by lazy { MMKV.mmkvWithID("du_dns", MMKV.MULTI_PROCESS_MODE) }

    /**
     * Seed list used while no servers are known. It holds two distinct entries from the shuffled
     * serviceIps, then one IPv6, one backup and one fallback entry, five in all, and it is fixed
     * once first read.
     */
    private val initialIps by lazy {
        val ips = serviceIps.shuffled().subList(0, 2).toMutableList()
        ips.add(serviceIpv6s.random())
        ips.add(backupIps.random())
        ips.add(fallbackIps.random())
        ips
    }

    /**
     * Loaded once from the MMKV key that updateServerIps writes; a missing key parses as an empty
     * array. CopyOnWriteArrayList lets lookup read the list while an update replaces its contents.
     */
    private val serverIps by lazy {
        val cache = JSONArray(mmkv.decodeString("ali_http_dns_disk_cache", "[]"))
        val list = JsonArrayUtils.toList(cache)
        DuDnsLogger.logDebug("http server $list")
        CopyOnWriteArrayList(list)
    }

    fun updateServerIps(resp: AliResp, originServer: InetAddress?) {
        // Insertion-ordered set: duplicates are dropped and the first occurrence keeps its place.
        // For a service_ip of five entries, the first three are kept, then one random IPv6, then
        // the answering server unless it is already present.
        val ips = LinkedHashSet<String>()
        //最多3个Ipv4
        ips.addAll(resp.service_ip.subList(0, resp.service_ip.size.coerceAtMost(3)))
        //1个Ipv6
        resp.service_ipv6.randomOrNull()?.let { ips.add(it) }
        originServer?.hostAddress?.let { ips.add(it) }

        //更新储存
        mmkv.encode("ali_http_dns_disk_cache", JsonArray().apply { ips.forEach { add(it) } }.toString(), 604800)

        //更新缓存
        serverIps.clear()
        // A lookup that runs between clear and addAll sees an empty list and falls back to
        // initialIps.
        serverIps.addAll(ips)

        DuDnsLogger.logDebug("update http server $ips")
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        // Only the configured HTTP DNS host is served; any other name throws UnknownHostException.
        if (configs.aliHttpDnsHost != hostname) {
            throw UnknownHostException("http server called for $hostname instead of ${configs.aliHttpDnsHost}")
        }

        val ips = mutableListOf<String>()
        //首选服务器
        ips.addAll(configs.aliHttpDnsPrefer)

        val first = serverIps
        // Preferred addresses are placed ahead of learned or seed servers. The combined strings,
        // duplicates included, go to DnsAddressUtils.resolveAddresses.
        ips.addAll(first.ifEmpty { initialIps })
        DuDnsLogger.logDebug("dns http server $ips")
        return DnsAddressUtils.resolveAddresses(ips)
    }
}
