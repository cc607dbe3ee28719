/*
 * Runs on the manager's executor after a network becomes available. It builds the snapshot for
 * that network, starts the public IP fetch, stores the result, and notifies listeners when the
 * network id has changed.
 */
package com.torveria.duapp.libs.networkdiagnose.net.info

import android.net.Network
import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnoseLogger
import com.torveria.duapp.libs.networkdiagnose.net.info.INetInfoManager.NetworkInfo

internal class NetworkInfoUpdateTask(
    private val network: Network,
    private val manager: AndroidNNetInfoManager,
    private val previousInfo: NetworkInfo?,
    private val callbacks: PublicIpFetchConfig
) : Runnable {

    override fun run() {
        // A SecurityException is logged at level 5 and ends the task. The snapshot is left as it
        // is and no listener is told.
        val newInfo = try {
            val info = buildNetworkInfo(network, manager.connectivityManager)
            fetchPublicIps(info, callbacks)
            info
        } catch (e: SecurityException) {
            NetworkDiagnoseLogger.logCollector.invoke(
                5,
                "AndroidNNetInfoManager",
                "incorrect interface",
                e
            )
            return
        }
        manager.currentNetworkInfo = newInfo

        // With no previous snapshot the comparison is against null, so the first network always
        // notifies. A new snapshot with the same id as before stays silent.
        if (newInfo.networkId != previousInfo?.networkId) {
            manager.listeners.forEach { it.onNetworkChanged(previousInfo, newInfo) }
        }
    }
}
