/*
 * Decides whether a local DNS answer can be trusted. isReliable accepts at once when checks are
 * off, or on VPN or proxy if configured. It rejects when getUnreliableReason gives a reason or an
 * address is blacklisted. Otherwise it checks the first IPv4 address against sorted range tables
 * and the location code. The network listener keeps dnsServerBlacklisted in step with the current
 * DNS servers.
 */
package com.torveria.duapp.libs.dns.internal

import app.tables.IpRangeTable
import app.tables.IpUtils
import com.torveria.duapp.libs.dns.Configs
import com.torveria.duapp.libs.dns.DnsRecord
import com.torveria.duapp.libs.dns.network.NetworkMonitor
import com.torveria.duapp.libs.dns.network.NetworkMonitor.NetworkInfo2
import com.torveria.duapp.libs.dns.utils.DnsAddressUtils
import com.torveria.duapp.libs.dns.utils.DuDnsLogger
import java.net.Inet4Address
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArraySet

class ReliableChecker(private val networkMonitor: NetworkMonitor, private val configs: Configs) {
    /**
     * Once its size exceeds configs.upgradeHttpErrSize, every host is reported as MULTI_FAILED.
     */
    val failedHosts = CopyOnWriteArraySet<String>()
    private var dnsServerBlacklisted = false
    /**
     * Set by isReliable at the first blacklisted address; from then on getUnreliableReason returns
     * BLACK_IP for any host.
     */
    private var ipBlacklisted = false
    init {
        networkMonitor.listeners.add(fun(networkInfo: NetworkInfo2) {
            dnsServerBlacklisted = networkInfo.dnsServers.any { dns ->
                DnsAddressUtils.toHostAddress(dns) in configs.dnsBlackList
            }
        })
    }

    fun isReliable(host: String, ips: List<InetAddress>, serverTag: String?): Boolean {
        if (!configs.enableIpCheck) return true
        if (configs.ipCheckSkipVpn) {
            val info = networkMonitor.getNetworkInfo(networkMonitor.currentNetwork)
            if (info.vpn || info.proxy) return true
        }
        val reason = getUnreliableReason(host)
        if (reason != null) {
            DuDnsLogger.logDebug("ldns $serverTag not reliable, host=$host, reason=$reason")
            return false
        }
        for (ip in ips) {
            if  (DnsAddressUtils.toHostAddress(ip) in configs.ipBlackList){
                ipBlacklisted = true
               DuDnsLogger.logDebug("ldns $serverTag not reliable, host=$host, reason=BLACK_IP")
                return false
            }
        }
        // With no IPv4 address the range check is skipped and the answer counts as reliable.
        val ipv4 = ips.firstOrNull {it is Inet4Address} as? Inet4Address?: return true
        val starts = IpRangeTable.starts
        val ends = IpRangeTable.ends
        val ipValue = IpUtils.ipToLong(ipv4.address)
        // walk the sorted ranges down from the last one to find the range that may hold the address
        var i = 8667
        // Example: with starts 10, 50, 90 and ipValue 60, i passes 90 and stops at 50, then 60 is
        // compared with that range's end; if every start is larger, i ends at -1 and the address
        // is out of range.
        while (i >= 0 && ipValue < starts[i]) {
            i--
        }
        val inRange = i >= 0 && ipValue <= ends[i]
        val locationCode = networkMonitor.locationCode
        // Outside every range the answer is still accepted when a location code is known and
        // IpUtils.isInRange rejects it; an empty location code makes it unreliable.
        val r = inRange || (locationCode.isNotEmpty() && !IpUtils.isInRange(locationCode))

       if (!r) DuDnsLogger.logDebug("ldns $serverTag not reliable, host=$host, reason=LOCATION")

        return r
    }


    fun getUnreliableReason(host: String): DnsRecord.WhyHttp? {
        // Checks run in this order and only the first match is returned. Because the size test
        // uses a strict >, an upgradeHttpErrSize of 3 needs four failed hosts.
        val reason = when {
            dnsServerBlacklisted -> DnsRecord.WhyHttp.BLACK_SERVER
            ipBlacklisted -> DnsRecord.WhyHttp.BLACK_IP
            failedHosts.size > configs.upgradeHttpErrSize -> DnsRecord.WhyHttp.MULTI_FAILED
            host in failedHosts -> DnsRecord.WhyHttp.HOST_FAILED
            host in configs.httpWhiteList -> DnsRecord.WhyHttp.WHITE_HOST
            else -> null
        }
        return reason

    }


}
