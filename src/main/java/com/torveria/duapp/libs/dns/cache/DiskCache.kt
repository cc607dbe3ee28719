/*
 * Persists records per host and network in an MMKV store, with a ConcurrentHashMap in front of it.
 * save turns a record into a small JSON object and writes it to both stores. read returns the
 * in-memory entry or parses the stored JSON, and toDnsRecord turns that entry back into a
 * DnsRecord marked as a DISK hit. Because keys come from keyOf, the same host under another DNS
 * server, VPN state or proxy gets its own entry.
 */
package com.torveria.duapp.libs.dns.cache

import androidx.annotation.Keep
import com.torveria.duapp.libs.dns.DnsRecord
import com.torveria.duapp.libs.dns.DnsResolver
import com.torveria.duapp.libs.dns.network.NetworkMonitor
import com.torveria.duapp.libs.dns.utils.DnsAddressUtils
import com.torveria.duapp.libs.dns.utils.DuDnsLogger
import com.torveria.duapp.libs.dns.utils.JsonArrayUtils
import com.tencent.mmkv.MMKV
import java.net.HttpURLConnection
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

internal class DiskCache(val network: NetworkMonitor) : DnsCache {
    /**
     * Serialized form of a cached record: host, timestamp, processor name and address strings.
     * toJson writes them under the same four keys that read parses.
     */
    @Keep
    data class DR(
        val h: String,
        val t: Long,
        val p: String,
        val ips: List<String>
    ) {
        fun toJson(): String {
            return JSONObject().apply {
                put("h", h)
                put("t", t)
                put("p", p)
                put("ips", JSONArray().apply {
                    ips.forEach { put(it) }
                })
            }.toString()
        }

        companion object
    }

    // entries expire after 3 days (in seconds)
    val mmkv by lazy {
        // Multi-process mode lets every process of the app share the same entries.
        MMKV.mmkvWithID("du_dns", MMKV.MULTI_PROCESS_MODE).apply {
            enableAutoKeyExpire(259200)
        }
    }

    private val cache = ConcurrentHashMap<String, DR>()

    override fun save(record: DnsRecord) {
        DuDnsLogger.logInfo("DiskCache save ${record.id}")

        val key = keyOf(record.host)
        val diskRecord = DR(
            h = record.host,
            t = record.timestamp,
            p = record.processor.toString(),
            ips = DnsAddressUtils.toHostAddressStrings(record.ipList)
        )
        cache[key] = diskRecord
        val value = diskRecord.toJson()
        // Each write also sets its own 259200-second expiry, on top of the store-wide auto-expire.
        mmkv.putString(key, value, 259200)

        DuDnsLogger.logInfo("DiskCache put $key value $value")
    }

    fun keyOf(host: String): String {
        val current = network.getNetworkInfo(network.currentNetwork)

        val key1 = if (current.dnsServers.isNotEmpty()) {
            current.dnsServers.first().hostAddress?.replace("[.:/]".toRegex(), "")
        } else {
            current.type
        }
        return "${host}_${key1}_${current.vpn}_${current.proxyHost}"
    }


    fun read(key: String): DR {
        // A missing key or unparsable JSON yields a placeholder with empty host, timestamp -1 and
        // no addresses, and that placeholder is kept in the map like a real entry. putIfAbsent
        // makes concurrent readers of one key return the first value stored.
        val diskRecord = cache[key] ?: run {
            val value = mmkv.getString(key, null)
            val tmp = try {
                if (value != null) {
                    val json = JSONObject(value)
                    val host = json.optString("h", "")
                    val processor = json.optString("p", "")
                    val timestamp = json.optLong("t", -1)
                    val ips = json.optJSONArray("ips")?.let { JsonArrayUtils.toStringList(it) } ?: emptyList()

                    DR(host, timestamp, processor, ips)
                } else {
                    DR("", -1, "", emptyList())
                }
            } catch (e: Exception) {
                DuDnsLogger.logError(TAG, "DR fromJson error", e)
                DR("", -1, "", emptyList())
            }
            cache.putIfAbsent(key, tmp) ?: tmp
        }
        DuDnsLogger.logInfo("DiskCache load $key value $diskRecord")

        return diskRecord
    }

    companion object {
        private const val TAG = "DiskCache"

        // 3 days ago, in milliseconds
        val minTime = System.currentTimeMillis() - 259_200_000L

        fun toDnsRecord(
            resolve: DnsRecord,
            diskRecord: DR,
            time: Long,
            fullMatch: Boolean
        ): DnsRecord {
            val now = System.currentTimeMillis()
            // The processor text stored by save maps back to UDP or HTTP, and any other text,
            // including empty, becomes LOCAL. The timestamp stays the one from disk, while the
            // request and response times describe this load.
            val current = resolve.copy(
                processor = when (diskRecord.p) {
                    "UDP" -> DnsResolver.Processor.UDP
                    "HTTP" -> DnsResolver.Processor.HTTP
                    else -> DnsResolver.Processor.LOCAL
                },
                cacheType = DnsResolver.CacheType.DISK,
                code = HttpURLConnection.HTTP_OK,
                ipList = DnsAddressUtils.resolveAddresses(diskRecord.ips),
                timestamp = diskRecord.t,
                requestAtMs = time,
                responseAtMs = now,
                cost = now - time,
                matchType = if (fullMatch) "fullMatch" else "hostMatch"
            )

            val sb = StringBuilder()
            sb.append("Disk ").append(current.id).append("/").append(current.host)
                .append(" time ").append(current.timestamp).append(", ttl ").append(current.ttl)
                .append(",cost ").append(current.cost)
                .append("; accurate ").append(fullMatch).append(";")

            DuDnsLogger.logDebug(sb.toString())

            return current
        }

    }
}
