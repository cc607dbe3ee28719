/*
 * Network callback that keeps an AndroidNNetInfoManager's snapshot in step with the platform. When
 * a network arrives or is lost, it clears the snapshot at once and moves the slow work and
 * listener notification onto the manager's executor. Capability and link changes patch the current
 * snapshot in place, and link changes also start a public IP fetch.
 */
package com.torveria.duapp.libs.networkdiagnose.net.info

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities

internal class NetworkCallbackImpl(
    private val manager: AndroidNNetInfoManager,
    private val callbacks: PublicIpFetchConfig
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // The old snapshot is copied before it is cleared. Readers then see no stale info while
        // NetworkInfoUpdateTask builds the new one and compares it against this copy.
        val previousInfo = manager.currentNetworkInfo?.copy()
        manager.currentNetworkInfo = null
        manager.executor.execute(
            NetworkInfoUpdateTask(
                network,
                manager,
                previousInfo,
                callbacks
            )
        )
    }

    override fun onLost(network: Network) {
        val previousInfo = manager.currentNetworkInfo?.copy()
        manager.currentNetworkInfo = null
        // Listeners learn that the network is gone (no new info). An update task that finished
        // meanwhile may have stored the lost network again; only that info is cleared.
        manager.executor.execute {
            // For example, if a task for this network stored its info just before the loss, the
            // ids match and that info is dropped. Info for a different network is kept.
            if (manager.currentNetworkInfo?.networkId == network.toString()) {
                manager.currentNetworkInfo = null
            }
            manager.listeners.forEach { it.onNetworkChanged(previousInfo, null) }
        }
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        // Does nothing while the snapshot is null, such as between onAvailable and the end of its
        // task.
        manager.currentNetworkInfo?.fillCapabilities(networkCapabilities)
    }

    override fun onLinkPropertiesChanged(
        network: Network,
        linkProperties: LinkProperties
    ) {
        manager.currentNetworkInfo?.apply {
            fillLinkProperties(linkProperties)
            // Runs on the same snapshot object, so whatever it sets lands on the stored info.
            fetchPublicIps(this, callbacks)
        }
    }
}
