/*
 * Bytes sent and received for one host, with totalBytes defaulting to their sum, plus a mutable
 * call count and transaction list.
 */
package com.torveria.duapp.libs.duapm2.network.model

import androidx.annotation.Keep

import app.network.TrafficUtils2

@Keep
class HostTraffic(
    val host: String,
    val txBytes: Long,
    val rxBytes: Long,
    val totalBytes: Long = rxBytes + txBytes,
) {
    var callCount = 0
    var httpTransactions: MutableList<HttpTransaction> = mutableListOf()
    /**
     * totalBytes is recomputed from the two differences, and the result starts with no calls or
     * transactions.
     */
    fun diff(leftHostTraffic: HostTraffic): HostTraffic {
        return HostTraffic(host, txBytes - leftHostTraffic.txBytes, rxBytes - leftHostTraffic.rxBytes)
    }

    override fun toString(): String {
        return "HostTraffic(host='$host', rxBytes=${TrafficUtils2.formatKb(rxBytes)}, txBytes=${TrafficUtils2.formatKb(txBytes)}, totalBytes=${TrafficUtils2.formatKb(totalBytes)})"
    }

    /**
     * Copies only the constructor values, so callCount and httpTransactions go back to their
     * defaults.
     */
    fun clone(): HostTraffic {
        return HostTraffic(host, txBytes, rxBytes, totalBytes)
    }
}
