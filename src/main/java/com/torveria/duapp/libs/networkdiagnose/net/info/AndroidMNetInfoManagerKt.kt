/*
 * Turns an Android Network into an INetInfoManager.NetworkInfo in two steps. LinkProperties supply
 * the DNS servers, the interface name and the local IPv4/IPv6 addresses; NetworkCapabilities
 * supply the flags, the signal level and the transport type. fetchPublicIps then starts background
 * lookups that write the public addresses back into the same info object. Those writes happen
 * later, so readers may briefly see "fetching" or an empty string.
 */
package com.torveria.duapp.libs.networkdiagnose.net.info

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import java.net.Inet4Address
import java.net.Inet6Address

internal fun buildNetworkInfo(
    network: Network,
    cm: ConnectivityManager
): INetInfoManager.NetworkInfo {
    val info = INetInfoManager.NetworkInfo()
    val linkProperties = cm.getLinkProperties(network)
    if (linkProperties != null) {
        info.fillLinkProperties(linkProperties)
    }
    val networkCapabilities = cm.getNetworkCapabilities(network)
    if (networkCapabilities != null) {
        info.fillCapabilities(networkCapabilities)
    }
    // The receivers compare this string to decide whether the network has changed.
    info.networkId = network.toString()

    return info
}

internal fun INetInfoManager.NetworkInfo.fillLinkProperties(linkProperties: LinkProperties) {
    val dnsServers = linkProperties.dnsServers.map { it.toString() }
    this.dnsServers = ArrayList(dnsServers)
    this.interfaceName = linkProperties.interfaceName.toString()

    // 默认网关
    val defaultGateways = linkProperties.routes.filter { it.isDefaultRoute }.map { it.destination.address }

    // ipv4
    linkProperties.linkAddresses.map { it.address }.run {
        // maxByOrNull keeps the first address that is also a default-route destination, or else
        // the first non-loopback address, since ties keep the earliest. It yields an empty string
        // when there is no such address.
        this@fillLinkProperties.ipV4 = filterIsInstance<Inet4Address>().filterNot { it.isLoopbackAddress }.maxByOrNull {
            if (it in defaultGateways) {
                1
            } else {
                0
            }
        }?.hostAddress ?: ""

        // ipV6
        this@fillLinkProperties.ipV6 = filterIsInstance<Inet6Address>().filterNot { it.isLoopbackAddress }.maxByOrNull {
            if (it in defaultGateways) {
                1
            } else {
                0
            }
        }?.hostAddress ?: ""
    }
}

internal fun INetInfoManager.NetworkInfo.fillCapabilities(cap: NetworkCapabilities) {
    hasInternet = cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    notRestrict = cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
    vpn = !cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
    // Before API 28 the flag cannot be queried, so the network is treated as not congested.
    notCongested = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED)
    } else {
        true
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        dbm = cap.signalStrength
        // Only on API 29+, otherwise dbm and signalLevel keep their defaults. Example: -65 dBm
        // fails the -50 check and passes -70, giving 3; -85 gives 1; an unspecified strength gives
        // -1.
        signalLevel = when {
            cap.signalStrength == NetworkCapabilities.SIGNAL_STRENGTH_UNSPECIFIED -> -1
            cap.signalStrength >= -50 -> 4
            cap.signalStrength >= -70 -> 3
            cap.signalStrength >= -80 -> 2
            else -> 1
        }
    }
    // Order decides ties: a network with both Wi-Fi and VPN transports reports "wifi".
    networkType = when {
        cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
        cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
        cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
        cap.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "vpn"
        else -> "other"
    }
}

internal fun fetchPublicIps(info: INetInfoManager.NetworkInfo, config: PublicIpFetchConfig) {
    // Locking on config makes the empty check and the "fetching" marker atomic, so concurrent
    // calls on one info don't start duplicate tasks.
    synchronized(config) {
        // ipv4
        if (info.ipV4.isNotEmpty() && info.publicIPv4.isNullOrEmpty()) {
            info.publicIPv4 = "fetching"
            config.executor.execute(
                PublicIpFetchTask(
                    config,
                    Inet4Address::class.java,
                    config.retryCount,
                    { result: Any? ->
                        info.publicIPv4 = result as String? ?: ""
                    }
                )
            )
        }
        // ipv6
        if (info.ipV6.isNotEmpty() && info.publicIPv6.isNullOrEmpty()) {
            info.publicIPv6 = "fetching"
            config.executor.execute(
                PublicIpFetchTask(
                    config,
                    Inet6Address::class.java,
                    config.retryCount,
                    { result: Any? ->
                        info.publicIPv6 = result as String? ?: ""
                    }
                )
            )
        }
    }
}
