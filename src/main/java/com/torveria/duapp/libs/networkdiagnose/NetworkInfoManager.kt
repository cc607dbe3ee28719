/*
 * Gives the process one network info source, chosen by Android API level, and forwards networkInfo
 * and listener calls to it. initialize must run first; until then networkInfo returns an empty
 * NetworkInfo and listener calls do nothing. The first initialize builds the public-IP fetch
 * config, picks the implementation, registers a logging listener and logs the current info; later
 * calls change nothing.
 */
package com.torveria.duapp.libs.networkdiagnose

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import app.thread.NamedThreadPoolExecutor
import com.torveria.duapp.common.helper.ConnectionExecutorHolder
import com.torveria.duapp.libs.networkdiagnose.net.info.AndroidLNetInfoManager
import com.torveria.duapp.libs.networkdiagnose.net.info.AndroidMNetInfoManager
import com.torveria.duapp.libs.networkdiagnose.net.info.AndroidNNetInfoManager
import com.torveria.duapp.libs.networkdiagnose.net.info.INetInfoManager
import com.torveria.duapp.libs.networkdiagnose.net.info.PublicIpFetchConfig
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.TimeUnit
import okhttp3.Dns

object NetworkInfoManager : INetInfoManager {

    init {
        // The executor is created here but not kept.
        NamedThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            "\u200bcom.torveria.duapp.libs.networkdiagnose.NetworkInfoManager"
        )
    }

    private val networkChangeListener: INetInfoManager.NetworkChangeListener =
        NetworkChangeLogger()

    /**
     * Null until initialize runs; it is only assigned inside initialize, under the class lock, and
     * never replaced afterwards.
     */
    private var manager: INetInfoManager? = null

    @JvmStatic
    fun initialize(
        context: Context,
        connectionExecutorHolder: ConnectionExecutorHolder,
        dns: Dns,
        config: Config
    ) {
        // The lock plus null check lets only the first call build a manager; concurrent callers
        // wait, then skip.
        synchronized(NetworkInfoManager::class.java) {
            if (manager == null) {
                val config = PublicIpFetchConfig(
                    connectionExecutorHolder,
                    dns,
                    config.enableIpDetect,
                    config.ipDetectUrl,
                    config.tryTimes
                )

                // Above API 23 the N variant is tried first and kept only if its callback
                // registered, otherwise M is used; API 23 uses M, lower levels use L without the
                // IP fetch config. For example, on API 24 with a failed registration, M is chosen.
                manager = if (Build.VERSION.SDK_INT > 23) {
                    val netInfoManager =
                        AndroidNNetInfoManager(context, connectionExecutorHolder, config)
                    if (!netInfoManager.callbackRegistered) {
                        AndroidMNetInfoManager(context, connectionExecutorHolder, config)
                    } else netInfoManager
                } else if (Build.VERSION.SDK_INT == 23) {
                    AndroidMNetInfoManager(context, connectionExecutorHolder, config)
                } else {
                    AndroidLNetInfoManager(context, connectionExecutorHolder)
                }

                // Must follow the assignment, because registerListener does nothing while manager
                // is null.
                registerListener(networkChangeListener)
                NetworkDiagnoseLogger.info("NetworkInfoManager", "netInfo ${manager!!.networkInfo()}")
            }
        }
    }

    override fun networkInfo(): INetInfoManager.NetworkInfo {
        // The re-check under the lock means a caller that races initialize waits for it to finish
        // instead of seeing a half-set state.
        if (manager == null) synchronized(NetworkInfoManager::class.java) {
            if (manager == null) return INetInfoManager.NetworkInfo()
        }
        return manager!!.networkInfo()
    }

    /**
     * Before initialize, listeners passed here are dropped, not stored for later.
     */
    override fun registerListener(listener: INetInfoManager.NetworkChangeListener) {
        manager?.registerListener(listener)
    }

    override fun unregisterListener(listener: INetInfoManager.NetworkChangeListener) {
        manager?.unregisterListener(listener)
    }

    /**
     * All three fields go straight into PublicIpFetchConfig; tryTimes defaults to 3.
     */
    @Keep
    data class Config(
        val enableIpDetect: Boolean = false,
        val ipDetectUrl: String = "",
        val tryTimes: Int = 3
    )

    /**
     * Only logs the old and new info; initialize registers one instance of it.
     */
    class NetworkChangeLogger : INetInfoManager.NetworkChangeListener {
        override fun onNetworkChanged(
            oldNetInfo: INetInfoManager.NetworkInfo?,
            netInfo: INetInfoManager.NetworkInfo?
        ) {
            NetworkDiagnoseLogger.info("NetworkInfoManager", "onNetworkChange from $oldNetInfo to $netInfo")
        }
    }
}
