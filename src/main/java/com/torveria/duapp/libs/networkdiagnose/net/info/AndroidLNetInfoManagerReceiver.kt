/*
 * Handles a connectivity broadcast by reading the active network through the deprecated
 * NetworkInfo API and converting it with the manager. It stores the result as the manager's
 * current info, then queues a LegacyNetInfoNotifyTask on the executor only when the network id has
 * changed.
 */
package com.torveria.duapp.libs.networkdiagnose.net.info

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.concurrent.Executor

internal class AndroidLNetInfoManagerReceiver(
    private val manager: AndroidLNetInfoManager,
    private val executor: Executor
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        val oldCacheInfo = manager.currentInfo
        // The copy is taken before currentInfo is overwritten below, so the task gets the previous
        // state; it is null when nothing was cached.
        val oldInfo = oldCacheInfo?.copy()
        // 获取最新网络信息
        @Suppress("DEPRECATION")
        val activeNetworkInfo = manager.connectivityManager.activeNetworkInfo
        val currInfo = activeNetworkInfo?.let { manager.toNetworkInfo(it) }

        // 记录最新的信息
        manager.currentInfo = currInfo

        // If both ids are null (still offline) they compare equal, so nothing is queued; going
        // from null to a network, or back, does queue a task.
        if (oldInfo?.networkId != currInfo?.networkId) {
            // 网络发生变化时通知
            executor.execute(LegacyNetInfoNotifyTask(manager, oldInfo, currInfo))
        }
    }
}
