/*
 * Times the stages of an OkHttp call (DNS, route selection, connection pool lock, connect
 * attempts) and collects them into a NetConnectRecord plus a list of per-attempt OneConnectInfo
 * entries. callStart decides whether the call is tracked by setting startTime. Every other hook
 * does nothing while startTime is still -1. Each stage hook stores its latest offset in
 * milliseconds since startTime, the first such offset, and a count. callEnd or callFailed then
 * runs finishRecord, which fills the summary fields only when the connect span is long enough. All
 * hooks swallow every Throwable, so a failure here never reaches the call.
 */
package app.net.connect

import android.os.SystemClock
import com.torveria.duapp.common.model.NetConnectRecord
import com.torveria.duapp.common.model.OneConnectInfo
import com.torveria.duapp.common.utils.imagelog.ImageLogCenter
import java.io.IOException
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.ConnectEventListener
import okhttp3.Protocol

class ConnectTimingListener : ConnectEventListener() {
    /**
     * -1 means the call is not being tracked; callStart replaces it with an absolute uptime, and
     * every other hook checks for it.
     */
    var startTime = -1L
    val record = NetConnectRecord()
    val failedAddresses = arrayListOf<String>()
    var ipv4Connected = false
    /**
     * Starts true and is cleared by the first failed attempt whose resolved address is not IPv6.
     */
    var ipv6OnlyFailed = true
    /**
     * Absolute uptime of the most recent beforeConnectStartEvent, used to measure each individual
     * connect attempt.
     */
    var beforeConnectTime = -1L
    val connectInfos = arrayListOf<OneConnectInfo>()

    private fun finishRecord(call: Call, success: Boolean) {
        // Example: startTime 1000 and the call ends at uptime 1400 give a cost of 400 ms.
        val cost = SystemClock.uptimeMillis() - startTime
        val ua = call.request().header("User-Agent")
        if (startTime != -1L) {
            // Summary fields are filled only when both connect offsets were recorded and their
            // span is strictly greater than reqRecordTimeMs. Example: lock first at 10, connectEnd
            // at 250 and a threshold of 200 give a connectCost of 240.
            if (record.connectEnd != -1L &&
                record.tryGetConnectionPoolLockFirst != -1L &&
                record.connectEnd - record.tryGetConnectionPoolLockFirst > ImageLogCenter.reqRecordTimeMs
            ) {
                record.allCost = cost.toLong()
                record.end = success
                record.connectCost = record.connectEnd - record.tryGetConnectionPoolLockFirst
                if (ipv6OnlyFailed && ipv4Connected) {
                    failedAddresses.size
                }
            }
            if (startTime != -1L) {
                if (record.dnsEnd != -1L && record.dnsStartFirst != -1L) {
                    record.dnsEnd - record.dnsStartFirst
                }
                if (record.connectEnd != -1L && record.beforeConnectStartEventFirst != -1L) {
                    record.connectEnd - record.beforeConnectStartEventFirst
                }
                if (record.shotImage == true) {
                    val allowed = ImageLogCenter.allowedHosts
                }
            }
        }
    }

    override fun afterConnectStartEvent() {
        try {
            if (startTime != -1L) {
                record.afterConnectStartEvent = SystemClock.uptimeMillis() - startTime
                // The "First" fields keep their -1 sentinel until the first occurrence, so
                // repeated events only update the latest offset and the count; the same pattern is
                // used by every stage hook below.
                if (record.afterConnectStartEventFirst == -1L) {
                    record.afterConnectStartEventFirst = record.afterConnectStartEvent
                }
                record.afterConnectStartEventCount++
            }
        } catch (e: Throwable) {
        }
    }

    override fun afterDnsLookUp() {
        try {
            if (startTime != -1L) {
                record.afterDnsLookUp = SystemClock.uptimeMillis() - startTime
                if (record.afterDnsLookUpFirst == -1L) {
                    record.afterDnsLookUpFirst = record.afterDnsLookUp
                }
                record.afterDnsLookUpCount++

                if (record.onlyDnsLookUpCost == -1L) {
                    record.onlyDnsLookUpCost = record.afterDnsLookUp - record.beforeDnsLookUp
                } else {
                    record.onlyDnsLookUpCost += (record.afterDnsLookUp - record.beforeDnsLookUp)
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun afterRouteSelector() {
        try {
            if (startTime != -1L) {
                record.afterRouteSelector = SystemClock.uptimeMillis() - startTime
                if (record.afterRouteSelectorFirst == -1L) {
                    record.afterRouteSelectorFirst = record.afterRouteSelector
                }
                record.afterRouteSelectorCount++

                if (record.onlyAfterRouteSelectorCost == -1L) {
                    record.onlyAfterRouteSelectorCost = record.afterRouteSelector - record.beforeRouteSelector
                } else {
                    record.onlyAfterRouteSelectorCost += (record.afterRouteSelector - record.beforeRouteSelector)
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun beforeConnectStartEvent() {
        try {
            if (startTime != -1L) {
                // The absolute uptime is kept as well as the offset because connectEnd and
                // connectFailed measure each attempt from this moment.
                beforeConnectTime = SystemClock.uptimeMillis()
                record.beforeConnectStartEvent = beforeConnectTime - startTime
                if (record.beforeConnectStartEventFirst == -1L) {
                    record.beforeConnectStartEventFirst = record.beforeConnectStartEvent
                }
                record.beforeConnectStartEventCount++
            }
        } catch (e: Throwable) {
        }
    }

    override fun beforeDnsLookUp() {
        try {
            if (startTime != -1L) {
                record.beforeDnsLookUp = SystemClock.uptimeMillis() - startTime
                if (record.beforeDnsLookUpFirst == -1L) {
                    record.beforeDnsLookUpFirst = record.beforeDnsLookUp
                }
                record.beforeDnsLookUpCount++
            }
        } catch (e: Throwable) {
        }
    }

    override fun beforeRouteSelector() {
        try {
            if (startTime != -1L) {
                record.beforeRouteSelector = SystemClock.uptimeMillis() - startTime
                if (record.beforeRouteSelectorFirst == -1L) {
                    record.beforeRouteSelectorFirst = record.beforeRouteSelector
                }
                record.beforeRouteSelectorCount++
            }
        } catch (e: Throwable) {
        }
    }

    override fun callEnd(call: Call) {
        try {
            finishRecord(call, true)
        } catch (e: Throwable) {
        }
    }

    override fun callFailed(call: Call, ioe: IOException) {
        try {
            finishRecord(call, false)
        } catch (e: Throwable) {
        }
    }

    override fun callStart(call: Call) {
        try {
            // Tracking stops here when disk logging is off. In that case startTime stays -1 and
            // nothing in the record changes.
            if (!ImageLogCenter.enableDiskLog) return
            val uri = call.request().url.toUri()
            // For "image", the call is tracked only when shouldRecordUri is true and enabled is
            // false. For "business", it is tracked only when shouldRecordUri is false and enabled
            // is false. For any other scope, it is tracked only when enabled is false.
            when (ImageLogCenter.reportScope) {
                "image" -> {
                    if (!ImageLogCenter.shouldRecordUri(uri) || ImageLogCenter.enabled) return
                }
                "business" -> {
                    if (ImageLogCenter.shouldRecordUri(uri) || ImageLogCenter.enabled) return
                }
                else -> if (ImageLogCenter.enabled) return
            }

            val url = call.request().url.toString()
            // Hosts are matched as substrings of the whole URL, and empty entries are skipped so
            // they cannot match every URL.
            for (host in ImageLogCenter.excludedHosts) {
                if (host.isNotEmpty() && url.contains(host)) return
            }
            // Setting startTime is the step that turns on all other hooks, so it comes after every
            // early return.
            startTime = SystemClock.uptimeMillis()
            record.url = call.request().url.toString()
            record.shotImage = ImageLogCenter.shouldRecordUri(call.request().url.toUri())
        } catch (e: Throwable) {
        }
    }

    override fun connectBegin(
        connecting: Boolean,
        call: Call,
        address: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
    ) {
        try {
            if (startTime != -1L) {
                record.connectBegin = SystemClock.uptimeMillis() - startTime
                if (record.connectBeginFirst == -1L) {
                    record.connectBeginFirst = record.connectBegin
                }
                record.connectBeginCount++
            }
        } catch (e: Throwable) {
        }
    }

    override fun connectEnd(
        connecting: Boolean,
        call: Call,
        address: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
    ) {
        try {
            if (startTime != -1L) {
                val now = SystemClock.uptimeMillis()
                record.connectEnd = now - startTime
                val addrStr = address.toString()
                // Overwritten on each successful connect, so it reflects the last one. A null
                // resolved address counts as not IPv4.
                ipv4Connected = address.address != null && address.address !is Inet6Address
                if (beforeConnectTime != -1L) {
                    // Example: beforeConnectTime 1100 and a connect end at 1180 add an entry of 80
                    // ms, marked successful and tagged with the current attempt count and address.
                    connectInfos.add(
                        OneConnectInfo(now - beforeConnectTime, true, record.beforeConnectStartEventCount, address.toString())
                    )
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun connectFailed(
        call: Call,
        address: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException,
    ) {
        try {
            if (startTime != -1L) {
                val now = SystemClock.uptimeMillis()
                // Every failed address is appended, so the same address can appear more than once.
                failedAddresses.add(address.toString())
                if (ipv6OnlyFailed && address.address != null && address.address !is Inet6Address) {
                    ipv6OnlyFailed = false
                }
                // Only the latest failure offset is kept, with no first value or count, unlike the
                // other stage hooks.
                record.connectFailed = now - startTime
                if (beforeConnectTime != -1L) {
                    connectInfos.add(
                        OneConnectInfo(now - beforeConnectTime, false, record.beforeConnectStartEventCount, address.toString())
                    )
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun dnsEnd(call: Call, host: String, addresses: List<InetAddress>) {
        try {
            if (startTime != -1L) {
                record.dnsEnd = SystemClock.uptimeMillis() - startTime
                if (record.dnsEndFirst == -1L) {
                    record.dnsEndFirst = record.dnsEnd
                }
                record.dnsEndCount++
            }
        } catch (e: Throwable) {
        }
    }

    override fun dnsStart(call: Call, host: String) {
        try {
            if (startTime != -1L) {
                record.dnsStart = SystemClock.uptimeMillis() - startTime
                if (record.dnsStartFirst == -1L) {
                    record.dnsStartFirst = record.dnsStart
                }
                record.dnsStartCount++
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * The first lock offset set here is the start of the span that finishRecord compares against
     * reqRecordTimeMs.
     */
    override fun tryGetConnectionPoolLock() {
        try {
            if (startTime != -1L) {
                record.tryGetConnectionPoolLock = SystemClock.uptimeMillis() - startTime
                if (record.tryGetConnectionPoolLockFirst == -1L) {
                    record.tryGetConnectionPoolLockFirst = record.tryGetConnectionPoolLock
                }
                record.tryGetConnectionPoolLockCount++
            }
        } catch (e: Throwable) {
        }
    }
}
