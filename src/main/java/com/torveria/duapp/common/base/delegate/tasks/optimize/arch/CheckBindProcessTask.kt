/*
 * Watches failed OkHttp calls for signs that the process has lost its network binding, but only
 * when a remotely configured sampling flag is on. onTaskRun builds an EventListener and adds it to
 * the shared EventListenerRegistry list. A call failing with UnknownHostException, or with a
 * SocketException whose text reports no network, triggers
 * NetworkDiagnoseHelper.checkProcessBinding. Both flags are lazy, so each is sampled once per task
 * instance and then reused.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch

import android.app.Application
import app.log2.AppLogger
import com.torveria.duapp.common.base.delegate.tasks.net.NetworkDiagnoseHelper
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.okhttp.events.EventListenerRegistry
import app.config2.ConfigCenter
import logger.Loggers
import okhttp3.Call
import okhttp3.EventListener
import app.task2.TaskBootstrap
import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException

class CheckBindProcessTask(application: Application) : TaskBootstrap(application, "CheckBindProcess", true) {
    /**
     * Compares a random draw with the remote ratio, e.g. a draw of 0.3 against 0.5 enables the
     * listener, while against 0.2 it does not.
     */
    private val isEnabled by lazy {
        ConfigCenter.getConfig().getRandom() < RemoteConfigHelper.getDouble(
            0.0,
            "network_module",
            "enable_bind_listener"
        )
    }
    /**
     * First read happens only when a matching failure arrives, and the sampled result is then
     * reused for every later check.
     */
    private val fixErrorBind by lazy {
        ConfigCenter.getConfig().getRandom() < RemoteConfigHelper.getDouble(
            1.0,
            "network_module",
            "fix_bind_process_error"
        )
    }

    override fun onTaskRun(taskName: String) {
        if (isEnabled) {
            val listener = object : EventListener() {
                override fun callFailed(call: Call, ioException: IOException) {
                    try {
                        if (ioException is UnknownHostException) {
                            NetworkDiagnoseHelper.checkProcessBinding(instance, fixErrorBind)
                        } else if (ioException is SocketException) {
                            val msg = ioException.toString()
                            // Matches on toString(), which holds the exception class name as well
                            // as its message.
                            if (msg.contains("Machine is not on the network")) {
                                NetworkDiagnoseHelper.checkProcessBinding(instance, fixErrorBind)
                            }
                        }
                    } catch (throwable: Throwable) {
                        // Catches Throwable so a failing diagnosis is logged as a warning instead
                        // of escaping the OkHttp failure callback.
                        Loggers.getLogger("NetworkDiagnose").logWarn("RegLogAspect", "callFailed", throwable)
                    }
                }
            }
            val listeners = EventListenerRegistry.listeners
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
            AppLogger.tag("CheckBindProcessTask").error("init success")
        }
    }
}
