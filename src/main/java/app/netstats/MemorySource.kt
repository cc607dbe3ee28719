package app.netstats

/**
 * A component that counts its own traffic (its name, and its bytes so far over wifi and over
 * mobile networks); TrafficMonitor reports each registered one's growth as a ComponentTraffic.
 */
interface MemorySource {
    val sourceName: String
    val wifiBytes: Long
    val mobileBytes: Long
}
