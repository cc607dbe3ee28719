/*
 * Keeps a snapshot of the current network on Android N and later. It reads the active network once
 * at construction, then follows the system default-network callback. On availability and
 * capability changes the inner callback rebuilds the snapshot with buildNetworkInfo and runs
 * fetchPublicIps with the stored config. On loss it keeps a snapshot with an empty networkType and
 * a zero signalLevel. After each update, registered listeners get the previous snapshot and a copy
 * of the new one, and networkInfo() hands out copies of the latest one.
 */
package com.torveria.duapp.libs.networkdiagnose.net.info

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import com.torveria.duapp.common.helper.ConnectionExecutorHolder
import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnoseLogger
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * ClassName: AndroidNNetInfoManager
 *
 * Description: 基于 Android N+ 的 [ConnectivityManager.registerDefaultNetworkCallback] 的网络信息管理器。
 */
@RequiresApi(Build.VERSION_CODES.N)
internal class AndroidNNetInfoManager(
    context: Context,
    executor: ConnectionExecutorHolder,
    config: PublicIpFetchConfig,
) : INetInfoManager {

    internal val executor: Executor = executor

    internal val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Copy-on-write lets callbacks iterate while other threads register or unregister, without
     * locking.
     */
    internal val listeners = CopyOnWriteArrayList<INetInfoManager.NetworkChangeListener>()
    /**
     * Must stay declared before callbackRegistered: initializers run top to bottom, so moving this
     * below would reset the snapshot written there back to null.
     */
    internal var currentNetworkInfo: INetInfoManager.NetworkInfo? = null
    /**
     * True only if reading the active network, building its snapshot and registering the callback
     * all succeed; any exception is logged and leaves this false.
     */
    internal val callbackRegistered = runCatching {
        val callback = NetworkCallbackImpl(config)
        val activeNetwork = connectivityManager.activeNetwork
        currentNetworkInfo = activeNetwork?.let { buildNetworkInfo(it, connectivityManager) }
        connectivityManager.registerDefaultNetworkCallback(callback)
    }.onFailure {
        NetworkDiagnoseLogger.logCollector.invoke(5, "AndroidNNetInfoManager", "init", it)
    }.isSuccess

    /**
     * 获取当前网络状况。
     *
     * @return 返回当前 [INetInfoManager.NetworkInfo] 的副本。
     */
    override fun networkInfo(): INetInfoManager.NetworkInfo {
        // With no snapshot yet (no active network at construction, or a failed init), callers get
        // a default-constructed NetworkInfo instead of null.
        return currentNetworkInfo?.copy() ?: INetInfoManager.NetworkInfo()
    }

    override fun registerListener(listener: INetInfoManager.NetworkChangeListener) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: INetInfoManager.NetworkChangeListener) {
        listeners.remove(listener)
    }

    private inner class NetworkCallbackImpl(private val publicIpFetchConfig: PublicIpFetchConfig) :
        ConnectivityManager.NetworkCallback() {
        /**
         * The old snapshot is read before it is replaced so that listeners can compare the two.
         * Exceptions from building, fetching or a listener are logged here instead of reaching the
         * system callback, and listeners after a throwing one miss this change.
         */
        override fun onAvailable(network: Network) {
            runCatching {
                val oldInfo = currentNetworkInfo
                currentNetworkInfo = buildNetworkInfo(network, connectivityManager)
                    .also { fetchPublicIps(it, publicIpFetchConfig) }
                listeners.forEach { it.onNetworkChanged(oldInfo, currentNetworkInfo!!.copy()) }
            }.onFailure {
                NetworkDiagnoseLogger.logCollector.invoke(
                    5, "AndroidNNetInfoManager", "NetworkCallbackImpl#onAvailable", it
                )
            }
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            // No-op
        }

        /**
         * The lost network is still rebuilt from its handle, but networkType is blanked and
         * signalLevel is zeroed. An empty networkType is what NetworkQualityEstimator.estimate
         * checks to report offline. No public IP fetch happens here.
         */
        override fun onLost(network: Network) {
            runCatching {
                val oldInfo = currentNetworkInfo
                currentNetworkInfo = buildNetworkInfo(network, connectivityManager)
                    .copy(networkType = "", signalLevel = 0)
                listeners.forEach { it.onNetworkChanged(oldInfo, currentNetworkInfo!!.copy()) }
            }.onFailure {
                NetworkDiagnoseLogger.logCollector.invoke(5, "AndroidNNetInfoManager", "NetworkCallbackImpl#onLost", it)
            }
        }

        override fun onUnavailable() {
            // No-op
        }

        /**
         * Handled like onAvailable, so a capability change alone refreshes the snapshot, refetches
         * public IPs and notifies listeners.
         */
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            runCatching {
                val oldInfo = currentNetworkInfo
                currentNetworkInfo = buildNetworkInfo(network, connectivityManager)
                    .also { fetchPublicIps(it, publicIpFetchConfig) }
                listeners.forEach { it.onNetworkChanged(oldInfo, currentNetworkInfo!!.copy()) }
            }.onFailure {
                NetworkDiagnoseLogger.logCollector.invoke(
                    5, "AndroidNNetInfoManager", "NetworkCallbackImpl#onCapabilitiesChanged", it
                )
            }
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            // No-op
        }
    }

}
