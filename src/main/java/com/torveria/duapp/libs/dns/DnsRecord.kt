package com.torveria.duapp.libs.dns

import androidx.annotation.Keep
import java.net.InetAddress

@Keep
data class DnsRecord(
    val host: String,
    val mode: DnsResolver.Mode,
    val time: Long,
    val id: String = "",
    val nsType: Int = 0,
    val processor: DnsResolver.Processor = DnsResolver.Processor.UDP,
    val cacheType: DnsResolver.CacheType = DnsResolver.CacheType.NONE,
    /** For a DISK or FALLBACK answer: "fullMatch" (same host and network) or "hostMatch" (host only). */
    val matchType: String? = null,
    /** `200`: success. other: initial code -1. */
    val code: Int = -1,
    val message: String? = "",
    var ipList: List<InetAddress> = emptyList(),
    var ipListNew: List<InetAddress> = emptyList(),
    var ipListAll: List<InetAddress> = emptyList(),
    var hasMore: Boolean = false,
    val timestamp: Long = -1,
    val ttl: Int = 2, // 秒
    val reliable: Boolean = true,
    val serverIP: String? = null,
    val clientIp: String? = null,
    var requestAtMs: Long = -1,
    var responseAtMs: Long = -1,
    var cost: Long = -1,
    /** When the resolver finished processing the answer, and its processing time (ms). */
    var responseProcessedAtMs: Long = -1,
    var processorCost: Long = -1,
    var suppressed: List<DnsRecord>? = null,
    var whyHttp: WhyHttp? = null,
    @Transient
    val queryIdCacheDuration: Long = 12,
    // extra attach object.
    var extra: Any? = null
) {

    enum class WhyHttp {
        DIRECT, RACE, BLACK_SERVER, BLACK_IP, MULTI_FAILED, HOST_FAILED, WHITE_HOST, LOCATION
    }

    /** @return timestamp ms */
    fun expireAt(): Long = timestamp + ttl * 1000

    /** @return whether reliable ips */
    fun reliable(): Boolean = success() && reliable

    /**
     * Only code 200 counts; the default -1 marks a record with no result yet.
     */
    fun success() = code == 200

    /**
     * A record is usable only while successful and before expireAt. Example: timestamp 1000 with
     * ttl 2 expires at 3000; the defaults -1 and 2 give 1999, so such records are already stale.
     */
    fun valid() = success() && expireAt() > System.currentTimeMillis()

    companion object
}
