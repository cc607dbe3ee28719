/*
 * Resolves host names for OkHttp and DnsResolver callers, sending each request either to the
 * configured delegate or to the platform resolver in SystemDnsResolver. isEnabled decides the path
 * from the delegate, configs and DuDnsLogger's error state, and blacklisted hosts and IP literals
 * always take the platform path. Each result is logged and, when an executor is set, handed to a
 * DnsLogTask. The lookup methods then use checkRecord to turn a record into addresses or an
 * UnknownHostException.
 */
package com.torveria.duapp.libs.dns

import com.torveria.duapp.libs.dns.network.NetworkMonitor
import com.torveria.duapp.libs.dns.utils.DuDnsLogger
import app.auth.IpValidator
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ExecutorService
import okhttp3.Call
import okhttp3.Dns

object DuDns : DnsResolver, Dns {

    /**
     * Until this is assigned, isEnabled is false and resolveRecord uses the platform resolver, but
     * cacheAddress and updateAddress forward to it unconditionally and throw.
     */
    lateinit var delegate: DnsResolver

    lateinit var networkState: NetworkMonitor

    /**
     * When null, resolved records are not passed to DnsLogTask.
     */
    var executor: ExecutorService? = null

    var configs: Configs = Configs.DEFAULT

    /**
     * A logged error in DuDnsLogger turns the delegate path off for as long as lastError is
     * non-null.
     */
    fun isEnabled() = ::delegate.isInitialized && DuDnsLogger.lastError == null && configs.enable

    fun checkRecord(record: DnsRecord) {
        // Code -2 is checked first and reported as canceled with the record id, so it does not
        // fall into the generic failure message.
        if (record.code == -2) {
            throw UnknownHostException("canceled;${record.id};")
        }

        if (!record.success()) {
            throw UnknownHostException("dns failed;${record.id};${record.message}")
        }

        // must not empty
        if (record.ipListNew.isEmpty()) {
            throw UnknownHostException("empty address;${record.id};${record.message}")
        }
    }


    object SystemDnsResolver : DnsResolver {
        override fun cacheAddress(host: String, address: InetAddress, requestId: String?) {
        }

        /**
         * The parent id is prefixed to "/sys", so a null parent gives "null/sys". On success both
         * address lists hold the same platform result, with ttl 2 and the record marked reliable.
         * On any exception the record carries only the exception text and timings.
         */
        override fun resolveRecord(host: String, parentId: String?, tag: String, full: Boolean): DnsRecord {
            val time = System.currentTimeMillis()
            return try {
                val ipList = InetAddress.getAllByName(host).toList()
                val timeAfter = System.currentTimeMillis()
                DnsRecord(
                    host,
                    DnsResolver.Mode.NORMAL,
                    0L,
                    "$parentId/sys",
                    processor = DnsResolver.Processor.LOCAL,
                    code = HttpURLConnection.HTTP_OK,
                    ipList = ipList,
                    ipListNew = ipList,
                    hasMore = false,
                    timestamp = timeAfter,
                    ttl = 2,
                    reliable = true,
                    requestAtMs = time,
                    responseAtMs = timeAfter,
                    cost = timeAfter - time
                )
            } catch (e: Exception) {
                val timeAfter = System.currentTimeMillis()
                DnsRecord(
                    host,
                    DnsResolver.Mode.NORMAL,
                    0L,
                    "$parentId/sys",
                    processor = DnsResolver.Processor.LOCAL,
                    message = e.toString(),
                    requestAtMs = time,
                    responseAtMs = timeAfter,
                    cost = timeAfter - time
                )
            }
        }

        override fun updateAddress(host: String, address: InetAddress?, path: String?) {
        }
    }

    override fun cacheAddress(host: String, address: InetAddress, requestId: String?) {
        delegate.cacheAddress(host, address, requestId)
    }

    /**
     * DuDns 总是会返回记录结果
     * 关闭、黑名单或 IP 地址时使用系统 DNS
     */
    override fun resolveRecord(host: String, parentId: String?, tag: String, full: Boolean): DnsRecord {
        DuDnsLogger.logDebug("DuDns $parentId/$host $full $tag ..")
        // A blacklisted host goes to the platform resolver even while the delegate is enabled.
        val record = if (!isEnabled() || configs.hostBlackList.contains(host)) {
            val init = ::delegate.isInitialized
            val enable = configs.enable
            val bug = DuDnsLogger.lastError
            val log = "init:$init;enable:$enable;bug:$bug;"
            DuDnsLogger.logDebug("DuDns $parentId/$host disable or black $log")
            SystemDnsResolver.resolveRecord(host, parentId, tag, full)
        } else {
            // Hosts containing a colon are checked only as IPv6, and others count as IP when
            // getIpType returns a type. A validator exception counts as an IP, which sends the
            // host to the platform resolver.
            val isIP = try {
                if (host.contains(":")) IpValidator.isIpv6(host) else IpValidator.getIpType(host) != null
            } catch (e: Exception) {
                true
            }
            if (isIP) {
                // host is already an IP address
                DuDnsLogger.logDebug("DuDns $parentId/$host ip address ")
                SystemDnsResolver.resolveRecord(host, parentId, tag, full)
            } else {
                delegate.resolveRecord(host, parentId, tag, full)
            }
        }

        DuDnsLogger.logDebug("DuDns $parentId/$host code ${record.code}, time ${record.timestamp}, ttl ${record.ttl} cost ${record.cost}, more ${record.hasMore} ${record.ipListNew};${record.message}")

        executor?.execute(DnsLogTask(record, 0))

        return record
    }

    override fun updateAddress(host: String, address: InetAddress?, path: String?) {
        delegate.updateAddress(host, address, path)
    }

    override fun lookup(hostname: String): List<InetAddress> {
        val record = resolveRecord(hostname, null, "OK1", false)
        checkRecord(record)
        return record.ipList
    }

    /**
     * The full lookup for a call (served OkHttp 4 asks Dns only for lookup(hostname)): resolves
     * with the call's hash in hex as the parent id, e.g. 255 gives "ff", so a system lookup's id
     * becomes "ff/sys".
     */
    fun lookup2(call: Call, host: String): List<InetAddress> {
        val record = resolveRecord(host, call.hashCode().toString(16), "OK2", true)

        // check
        checkRecord(record)

        return record.ipListNew
    }
}
