/*
 * Starts and stops a ConnectivityManager network callback. On Android 6.0 only, start first checks
 * the two network permissions, then hands registration to a task on the diskIO executor. stop
 * unregisters the same networkCallback instance and reports any failure through DuReportManager
 * and the "im" logger instead of throwing.
 */
package com.torvivia.sdk.client.provider

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.Manifest
import androidx.core.content.ContextCompat
import com.torvivia.core.impl.executor.diskIO
import com.torvivia.sdk.report.DuReportManager
import logging.Logger2

internal class NetworkProvider : NetworkListener {

    val logManager = lazy { Logger2.getLogger("im") }

    /**
     * Built once per provider, so the instance stop passes to unregisterNetworkCallback is the one
     * reachable through the provider handed to RegisterNetworkTask.
     */
    val networkCallback = NetworkCallbackImpl(this)

    val logger: Logger2
        get() = logManager.value

    override fun start(context: Context) {

        // The check runs only on API level 23 exactly. A nonzero result means not granted, and
        // start then reports, logs and returns without scheduling registration.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            // 判断网络监听权限是否被关闭
            // (Android 6.0's registerNetworkCallback wants CHANGE_NETWORK_STATE beside ACCESS_NETWORK_STATE.)
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != 0 ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.CHANGE_NETWORK_STATE) != 0) {
                DuReportManager.publishReport("customeservice_network_monitor_error", null,
                    append = {
                        this["scene"] = "NetworkProvider"
                        this["function"] = "permissionDenied"
                    })
                logger.infoIf("IMClient", "ConnectivityManager permission denied!", true)
                return
            }
        }
        // Registration runs off the caller's thread, so start returns before it completes.
        diskIO.value.execute(RegisterNetworkTask(context, this))

    }

    override fun stop(context: Context) {
        // unregisterNetworkCallback throws when the callback is not registered, for example on
        // stop without a completed start. That lands in the catch below instead of reaching the
        // caller.
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            DuReportManager.publishReport(
                "customeservice_network_monitor_error",
                e,
                append = {
                    this["scene"] = "NetworkProvider"
                    this["function"] = "unregister"
                }
            )
            logger.warn("IMClient", "ConnectivityManager unregisterNetworkCallback failed!", e)
        }

    }


}
