/*
 * Handles a connectivity broadcast through the Network-based API. It builds the info for the
 * active network and starts its public IP lookups. It then stores the info as the manager's
 * current info and queues a NetInfoNotifyTask on the manager's executor only when the network id
 * changed.
 */
package com.torveria.duapp.libs.networkdiagnose.net.info

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

internal class AndroidMNetInfoManagerReceiver(
    private val manager: AndroidMNetInfoManager,
    private val config: PublicIpFetchConfig
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        val oldCacheInfo = manager.currentInfo
        val oldInfo = oldCacheInfo?.copy()
        // 获取最新网络信息
        val cm = manager.connectivityManager
        // The lookups run on the new info before it becomes current. Their results arrive
        // asynchronously and may land after the notify task runs.
        val currInfo = cm.activeNetwork?.let { network ->
            buildNetworkInfo(network, cm).also { info ->
                fetchPublicIps(info, config)
            }
        }

        // 记录最新的信息
        manager.currentInfo = currInfo

        // Two null ids (still offline) count as equal, so no task is queued.
        if (oldInfo?.networkId != currInfo?.networkId) {
            // 网络发生变化时通知
            manager.executor.execute(NetInfoNotifyTask(manager, oldInfo, currInfo))
        }
    }
}
