package com.torveria.duapp.libs.networkdiagnose.net.info

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.l1l.PrivacyApiAsm
import com.torveria.duapp.common.helper.ConnectionExecutorHolder
import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnoseLogger
import com.torveria.duapp.libs.networkdiagnose.net.info.INetInfoManager.NetworkChangeListener
import com.torveria.duapp.libs.networkdiagnose.net.info.INetInfoManager.NetworkInfo
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Enumeration
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class AndroidLNetInfoManager(
    val context: Context,
    executor: ConnectionExecutorHolder
) : INetInfoManager {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val listeners = CopyOnWriteArrayList<NetworkChangeListener>()

    var currentInfo: NetworkInfo? = null

    /**
     * The receiver is built outside the try, so a failure there escapes the constructor. Failures
     * inside the try are only logged.
     */
    init {
        val receiver = AndroidLNetInfoManagerReceiver(this, executor)
        try {
            // Stays null when there is no active network or the lookup throws. networkInfo() then
            // returns a default NetworkInfo.
            currentInfo = connectivityManager.activeNetworkInfo?.let { toNetworkInfo(it) }

            val intent = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            context.registerReceiver(receiver, intent)
        } catch (t: Throwable) {
            NetworkDiagnoseLogger.error("AndroidLNetInfoManager", "init", t)
        }
    }
    fun toNetworkInfo(networkInfo: android.net.NetworkInfo): NetworkInfo {
        // A network that is not available, or is neither Wi-Fi nor mobile, gets an empty id.
        val networkId = if (networkInfo.isAvailable) {
            when (networkInfo.type) {
                ConnectivityManager.TYPE_WIFI -> "wifi"
                ConnectivityManager.TYPE_MOBILE -> "cellular"
                else -> ""
            }
        } else {
            ""
        }

        var ipV4 = ""
        if (networkInfo.isConnected) {
            if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                try {
                    // This takes the first non-loopback IPv4 address of any interface, which need
                    // not belong to the cellular network.
                    c@ for (networkInterface in NetworkInterface.getNetworkInterfaces()) {
                        val inetAddresses: Enumeration<InetAddress> =
                            networkInterface.getInetAddresses()
                        for (inetAddress in Collections.list(inetAddresses)) {
                            if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                                // A null host address ends the search and leaves ipV4 empty.
                                ipV4 = inetAddress.hostAddress ?: break@c
                                break@c
                            }
                        }
                    }
                } catch (ex: SocketException) {
                    // Only SocketException is caught here, and ipV4 stays empty.
                    ex.printStackTrace()
                }
            } else if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                val wifiManager =
                    context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val connectionInfo = PrivacyApiAsm.getConnectionInfo(wifiManager)
                // For example, 0x0101A8C0 formats as 192.168.1.1. Locale.US keeps the digits ASCII
                // in any device locale.
                val ip: Int = PrivacyApiAsm.getIpAddress(connectionInfo)
                // The Wi-Fi address is packed into an int with the first octet in the lowest byte
                ipV4 = "%d.%d.%d.%d".format(
                    Locale.US,
                    ip and 0xff,
                    ip shr 8 and 0xff,
                    ip shr 16 and 0xff,
                    ip shr 24 and 0xff
                )
            }
        }
        // networkType repeats networkId. Signal, DNS and IPv6 fields keep their defaults.
        return NetworkInfo(
            networkId = networkId, networkType = networkId,
            hasInternet = networkInfo.isConnected,
            ipV4 = ipV4
        )
    }

    override fun networkInfo(): NetworkInfo {
        // copy() is shallow, so dnsServers is the same list as in currentInfo.
        return currentInfo?.copy() ?: NetworkInfo()
    }

    override fun registerListener(listener: NetworkChangeListener) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: NetworkChangeListener) {
        listeners.remove(listener)
    }
}
