package com.torveria.duapp.common.model

/**
 * One call's connection timings (ConnectTimingListener): offsets in ms from the call's start, -1 while
 * unset. For each hook: the latest offset, the first one (First) and how often it ran (Count).
 */
data class NetConnectRecord(
    var url: String? = null,
    var shotImage: Boolean? = null,
    var end: Boolean = false,
    var allCost: Long = -1,
    var connectCost: Long = -1,
    var connectEnd: Long = -1,
    var connectFailed: Long = -1,
    var onlyDnsLookUpCost: Long = -1,
    var onlyAfterRouteSelectorCost: Long = -1,
    var afterConnectStartEvent: Long = -1,
    var afterConnectStartEventFirst: Long = -1,
    var afterConnectStartEventCount: Int = 0,
    var afterDnsLookUp: Long = -1,
    var afterDnsLookUpFirst: Long = -1,
    var afterDnsLookUpCount: Int = 0,
    var afterRouteSelector: Long = -1,
    var afterRouteSelectorFirst: Long = -1,
    var afterRouteSelectorCount: Int = 0,
    var beforeConnectStartEvent: Long = -1,
    var beforeConnectStartEventFirst: Long = -1,
    var beforeConnectStartEventCount: Int = 0,
    var beforeDnsLookUp: Long = -1,
    var beforeDnsLookUpFirst: Long = -1,
    var beforeDnsLookUpCount: Int = 0,
    var beforeRouteSelector: Long = -1,
    var beforeRouteSelectorFirst: Long = -1,
    var beforeRouteSelectorCount: Int = 0,
    var connectBegin: Long = -1,
    var connectBeginFirst: Long = -1,
    var connectBeginCount: Int = 0,
    var dnsEnd: Long = -1,
    var dnsEndFirst: Long = -1,
    var dnsEndCount: Int = 0,
    var dnsStart: Long = -1,
    var dnsStartFirst: Long = -1,
    var dnsStartCount: Int = 0,
    var tryGetConnectionPoolLock: Long = -1,
    var tryGetConnectionPoolLockFirst: Long = -1,
    var tryGetConnectionPoolLockCount: Int = 0
)
