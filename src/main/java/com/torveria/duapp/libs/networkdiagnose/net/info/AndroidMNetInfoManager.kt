package com.torveria.duapp.libs.networkdiagnose.net.info

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.torveria.duapp.common.helper.ConnectionExecutorHolder
import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnoseLogger
import com.torveria.duapp.libs.networkdiagnose.net.info.INetInfoManager.NetworkChangeListener
import com.torveria.duapp.libs.networkdiagnose.net.info.INetInfoManager.NetworkInfo
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

@RequiresApi(Build.VERSION_CODES.M)
class AndroidMNetInfoManager(
    context: Context,
    executor: ConnectionExecutorHolder,
    callbacks: PublicIpFetchConfig
) : INetInfoManager {
    val executor: Executor = executor

    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val listeners = CopyOnWriteArrayList<NetworkChangeListener>()

    var currentInfo: NetworkInfo? = null

    /**
     * If registering the receiver throws after currentInfo was set, that value is kept and the
     * failure is only logged.
     */
    init {
        val receiver = AndroidMNetInfoManagerReceiver(this, callbacks)
        try {
            // The public IP is filled on the constructing thread before the receiver is
            // registered.
            currentInfo = connectivityManager.activeNetwork?.let {
                val info = buildNetworkInfo(it, connectivityManager)
                fetchPublicIps(info, callbacks)
                info
            }

            val intent = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            context.registerReceiver(receiver, intent)
        } catch (t: Throwable) {
            NetworkDiagnoseLogger.error("AndroidMNetInfoManager", "init", t)
        }
    }

    override fun networkInfo(): NetworkInfo {
        // copy() is shallow, so dnsServers is shared with currentInfo.
        return currentInfo?.copy() ?: NetworkInfo()
    }

    override fun registerListener(listener: NetworkChangeListener) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: NetworkChangeListener) {
        listeners.remove(listener)
    }
}
