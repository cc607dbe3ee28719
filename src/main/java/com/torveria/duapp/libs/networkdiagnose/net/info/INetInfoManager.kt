/*
 * Declares the contract for network information providers: reading the current network snapshot
 * and registering change listeners. NetworkInfo is the mutable data class passed between them.
 */
package com.torveria.duapp.libs.networkdiagnose.net.info

import androidx.annotation.Keep

@Keep
interface INetInfoManager {
    /**
     * The defaults describe an unknown network that is assumed to have internet. The timestamp is
     * taken when an instance is created, and copy() carries it over unchanged.
     */
    @Keep
    data class NetworkInfo(
        var networkId: String = "",
        var networkType: String = "",
        var timestamp: Long = System.currentTimeMillis(),
        var hasInternet: Boolean = true,
        var vpn: Boolean = false,
        var notRestrict: Boolean = true,
        var notCongested: Boolean = true,
        var dbm: Int = -1,
        var signalLevel: Int = -1,
        var interfaceName: String = "",
        var dnsServers: List<String> = emptyList(),
        var ipV4: String = "",
        var ipV6: String = "",
        var publicIPv4: String? = "",
        var publicIPv6: String? = ""
    )

    interface NetworkChangeListener {
        /**
         * old is null when there was no snapshot before; new is null when the network was lost.
         */
        fun onNetworkChanged(old: NetworkInfo?, new: NetworkInfo?)
    }

    fun networkInfo(): NetworkInfo

    fun registerListener(listener: NetworkChangeListener)

    fun unregisterListener(listener: NetworkChangeListener)

    companion object
}
