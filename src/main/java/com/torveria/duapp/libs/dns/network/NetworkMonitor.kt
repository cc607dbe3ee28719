/*
 * Follows the device's network through a ConnectivityManager callback, stores it as currentNetwork
 * and passes a NetworkInfo2 to every listener on each change. getNetworkInfo builds that
 * description once per Network from capabilities, link properties and two connectivity probes,
 * then caches it. IPDateBase and ReliableChecker read currentNetwork and add listeners. A listener
 * added late only sees later changes.
 */
package com.torveria.duapp.libs.dns.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.torveria.duapp.libs.dns.utils.DuDnsLogger
import com.torveria.duapp.libs.okhttp.events.OkHttpLogger
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class NetworkMonitor(context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * One description per Network handle, built on first request and reused on every later request
     * for that handle.
     */
    private val infoCache = ConcurrentHashMap<Network, NetworkInfo2>()
    /**
     * Null before the first callback and after a loss; getNetworkInfo(null) returns
     * NetworkInfo2.UNKNOWN.
     */
    var currentNetwork: Network? = null
        private set
    /**
     * Never assigned in this class; ReliableChecker treats an empty value as no known location.
     */
    var locationCode : String =""
    /**
     * A copy-on-write list lets listeners be added from other threads while onNetworkChanged
     * iterates a snapshot.
     */
    val listeners = CopyOnWriteArrayList<(NetworkInfo2) -> Unit>()


    init {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                onNetworkChanged(network)
            }

            override fun onLost(network: Network) {
                // Any lost network resets currentNetwork to null, and a later onAvailable sets it
                // again.
                onNetworkChanged(null)
            }
        }

        // A registration failure is logged and swallowed, leaving currentNetwork null and no
        // listener ever called.
        try {
            // From N on the callback follows the system default network; older versions hear about
            // every internet-capable network, so the latest onAvailable wins.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(callback)
            } else {
                val n = NetworkRequest.Builder().apply {
                    addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }.build()
                connectivityManager.registerNetworkCallback(n, callback)
            }
        } catch (e: Exception) {
            OkHttpLogger.logWarn("NetworkMonitor", "init", e)
        }


    }

    private fun onNetworkChanged(network: Network?) {
        DuDnsLogger.logDebug("networkChange to $network keys ${infoCache.keys}")
        // Set before the info is built, so listeners that read currentNetwork, as IPDateBase does,
        // see the new network.
        currentNetwork = network
        val info = getNetworkInfo(network)
        for (listener in listeners) {
            listener.invoke(info)
        }
    }

    fun getNetworkInfo(network: Network?): NetworkInfo2 {
        return if (network != null) {
            val cache = infoCache
            cache[network] ?:
            connectivityManager.let {
                val start = System.nanoTime()
                var vpn = false
                var proxy = false
                var dnsServers: List<InetAddress> = emptyList()
                var networkType = "unknown"
                var iface = "unknown"
                var proxyHost: String? = null
                try {
                    // Either lookup may return null or throw, and fields then keep their defaults;
                    // the probes run in both cases.
                    it.getNetworkCapabilities(network).also {
                        if (it == null) {
                            return@also
                        }
                        // A network lacking NOT_VPN is treated as a VPN.
                        vpn = !it.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                        networkType = if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            "wifi"
                        } else if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            "cellular"
                        } else {
                            "unknown"
                        }
                    }
                    it.getLinkProperties(network).also {
                        if (it == null) return@also

                        dnsServers = it.dnsServers
                        iface = it.interfaceName.toString()
                        proxy = it.httpProxy != null
                        proxyHost = it.httpProxy?.let {
                            it.host + ":" + it.port
                        }
                    }
                } catch (e :Exception){
                    OkHttpLogger.logWarn("NetworkMonitor", "parse network" ,e)
                }
                val ipv4 = IPStack.probeConnectivity("8.8.8.8", network)
                val ipv6 = IPStack.probeConnectivity("2001:4860:4860:0:0:0:0:6464", network)
                // Only IPv4 reachable gives IPv4Only, and so does neither reachable.
                val ip = when {
                    ipv4 && ipv6 -> IPStack.Type.DUAL
                    ipv6 -> IPStack.Type.IPv6Only
                    else -> IPStack.Type.IPv4Only
                }
                NetworkInfo2(
                    network.toString() ,
                    networkType,
                    vpn,
                    proxy,
                    dnsServers,
                    iface,
                    proxyHost,
                    ip
                ).let {
                    val cost = (System.nanoTime() - start) / 1e6
                    DuDnsLogger.logDebug("Network $it , cost $cost")
                    // If another thread cached an entry first, putIfAbsent returns that one and
                    // this one is dropped, so callers share one instance per network.
                    cache.putIfAbsent(network, it) ?: it
                }
            }
        } else {
            NetworkInfo2.UNKNOWN
        }

    }

    data class NetworkInfo2(
        val networkId: String?,
        val type: String,
        val vpn: Boolean,
        val proxy: Boolean,
        val dnsServers: List<InetAddress>,
        val iface: String,
        val proxyHost: String?,
        val ipType: IPStack.Type
    ) {
        // identifies the network by type, proxy, vpn state and DNS servers
        val key = buildString {
            append(type)
            append(proxyHost)
            append(vpn)
            dnsServers.forEach {
                append(
                    it.hostAddress?.replace("[.:\\/]".toRegex(), "")
                )
            }
        }

        override fun toString(): String {
            return "Info(networkId=$networkId, type=$type, vpn=$vpn, proxy=$proxy, dnsServer=$dnsServers" +
                ", iface=$iface, proxyHost=$proxyHost, ipType=$ipType)"
        }

        companion object {
            /**
             * Returned for a null network; its key is "unknownnullfalse".
             */
            val UNKNOWN = NetworkInfo2(
                "",
                "unknown",
                false,
                false,
                emptyList(),
                "unknown",
                null,
                IPStack.Type.DUAL
            )
        }
    }

}
