/*
 * Reports network availability from CONNECTIVITY_ACTION broadcasts. A BroadcastReceiver works out
 * whether the device is connected and pushes AVAILABLE or UNAVAILABLE onto
 * SystemEmitter.mNetworkSubject. start schedules registration of the receiver on the diskIO
 * executor. stop unregisters that same receiver object, reporting and logging a failure rather
 * than throwing it to the caller.
 */
package com.torvivia.sdk.client.provider

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.torvivia.core.impl.executor.diskIO
import com.torvivia.sdk.client.observable.SystemEmitter
import com.torvivia.sdk.entity.NetworkStatus
import com.torvivia.sdk.report.DuReportManager
import logging.Logger2

/**
 *
 *
 * 兼容旧的网络监听
 *
 */
internal class NetworkProvider2 : NetworkListener {

    val logManager = lazy { Logger2.getLogger("im") }

    val logger: Logger2
        get() = logManager.value


    /**
     * One receiver per provider, and stop must unregister this same instance.
     */
    val mNetworkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Every broadcast goes to the analytics helper first, before any action filtering.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent?.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                // The block yields true only when a connection is seen. A null context or a null
                // ConnectivityManager yields false.
                runCatching {
                    return@runCatching if (context != null) {
                        val connectivityManager =
                            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                        if (connectivityManager != null) {
                            // From API 23 the active network's capabilities decide: it counts as
                            // connected if it has any listed transport or is validated. For
                            // example, an active Wi-Fi network gives true even before validation.
                            // An active network with none of these transports and no validation
                            // gives false, and so does a missing active network or missing
                            // capabilities.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val network = connectivityManager.activeNetwork
                                if (network != null) {
                                    val networkCapabilities =
                                        connectivityManager.getNetworkCapabilities(network)
                                    networkCapabilities != null && (
                                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                                    networkCapabilities.hasTransport(7) ||
                                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                                                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                                            )
                                } else {
                                    false
                                }
                            } else {
                                // Below API 23 the older NetworkInfo path is used instead.
                                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                                activeNetworkInfo != null && activeNetworkInfo.isConnected
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }.onFailure {
                    logger.warn("IMClient", "ConnectivityManager registerReceiver isConnectedToNetwork error !", it)
                }.getOrDefault(false).let {
                    // A status is emitted on every connectivity broadcast, so subscribers can see
                    // the same value twice in a row.
                    if (it) {
                        logger.infoIf("IMClient", "network available", true)
                        SystemEmitter.mNetworkSubject.onNext(NetworkStatus.AVAILABLE)
                    } else {
                        logger.infoIf("IMClient", "network lost", true)
                        SystemEmitter.mNetworkSubject.onNext(NetworkStatus.UNAVAILABLE)
                    }
                }
            }
        }

    }

    override fun start(context: Context) {
        // Registration is deferred to the diskIO executor, so the receiver may not be registered
        // yet when start returns.
        val registerReceiverTask = RegisterReceiverTask(context, this)
        diskIO.value.execute(registerReceiverTask)
    }

    override fun stop(context: Context) {
        try {
            // unregisterReceiver throws if the receiver was never registered, for example when
            // stop runs before the task did. The catch reports and logs it.
            context.unregisterReceiver(mNetworkReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
            DuReportManager.publishReport(
                "customeservice_network_monitor_error",
                e,
                append = {
                    this["scene"] = "NetworkProvider2"
                    this["function"] = "unregister"
                }
            )
            logger.warn("IMClient", "ConnectivityManager unregisterReceiver failed!", e)
        }
    }
}
