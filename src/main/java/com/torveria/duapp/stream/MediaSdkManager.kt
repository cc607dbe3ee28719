/*
 * Wraps Fenriria.load for two sets of native libraries and reports each attempt through
 * trackInitCost: a start event, then either a success event with elapsed milliseconds or a failed
 * event with the loader's message. initCvSo and initVeSo both reject a null context with
 * IllegalArgumentException before anything is reported. They record a start time and forward to
 * caller callbacks only when SafetyUtil.isObjectSafe accepts the context. trackInitCost is also
 * shared with the standalone callback classes in this package, and every event goes to
 * BM.community() under one event name.
 */
package com.torveria.duapp.stream

import android.content.Context
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.DownloadMonitorHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.fenriria.Fenriria
import app.debug.EnvFlags
import app.router.ServiceLocator
import app.safety.SafetyUtil

/**
 * Loads native libraries through Fenriria and reports start, success and failed events for each load.
 */
object MediaSdkManager {
    // Both flavours currently use the same factory
    val mediaSdkFactory = lazy {
        if ("du" == "du") {
            return@lazy DownloadMonitorHelper()
        } else {
            return@lazy DownloadMonitorHelper()
        }
    }

    /**
     * Loads with a single argument string. The caller's function runs only after success; a
     * failure is reported but runs no caller code.
     */
    fun initCvSo(context: Context?, function: (() -> Unit)? = null) {
        if (context == null) {
            throw IllegalArgumentException("Required value was null.")
        }
        // On success, cost is now minus this start time. For example, starting at 1000 and
        // succeeding at 1350 reports cost 350.
        val time = System.currentTimeMillis()
        trackInitCost("initCvSo")
        // No failure handler is passed for the CV library
        val failureFunction: (() -> Unit)? = null
        Fenriria.load(
            true,
            context,
            { _, _ ->
                val cost = System.currentTimeMillis() - time
                trackInitCost("initCvSo", status = "success", cost = cost)
                if (SafetyUtil.isObjectSafe(context)) {
                    function?.invoke()
                }
            },
            {
                // Failures always report cost 0 rather than elapsed time, and msg carries the
                // loader's message.
                trackInitCost("initCvSo", status = "failed", cost = 0L, msg = it)
                if (SafetyUtil.isObjectSafe(context)) {
                    failureFunction?.invoke()
                }
            },
            "2af06756fd2f49766575a62d17087428"
        )
    }

    /**
     * Unlike initCvSo, the caller can also react to failure. The argument list is built before
     * timing starts, so the service lookups are not counted in cost.
     */
    fun initVeSo(
        context: Context?,
        successFunction: (() -> Unit)? = null,
        failureFunction: (() -> Unit)? = null
    ) {
        if (context == null) {
            throw IllegalArgumentException("Required value was null.")
        }
        // Passed to Fenriria.load as varargs in this list order.
        val appIdStr = arrayListOf(
            "32a677dd48f2fe26fdf2a27247e340f5",
            ServiceLocator.getMediaService().getFirstVeSoId(),
            "8a3cc661cf288208f99930477cb14450",
            ServiceLocator.getMediaService().getSecondVeSoId()
        )
        val time = System.currentTimeMillis()
        trackInitCost("initVeSo")
        Fenriria.load(
            true,
            context,
            { _, _ ->
                val cost = System.currentTimeMillis() - time
                trackInitCost("initVeSo", status = "success", cost = cost)
                if (SafetyUtil.isObjectSafe(context)) {
                    successFunction?.invoke()
                }
            },
            {
                trackInitCost("initVeSo", status = "failed", cost = 0L, msg = it)
                if (SafetyUtil.isObjectSafe(context)) {
                    failureFunction?.invoke()
                }
            },
            *appIdStr.toTypedArray()
        )
    }

    fun trackInitCost(
        method: String,
        status: String = "start",
        cost: Long = 0,
        msg: String? = null
    ) {
        // message may be null, and start events carry duration "0".
        val params = mutableMapOf(
            "step" to status,
            "duration" to cost.toString(),
            "method" to method,
            "message" to msg
        )
        // Turning on BM.sEnableLog stays in effect for later events. When EnvFlags.enable is
        // false, the flag is left as it was.
        if (EnvFlags.enable) {
            BM.sEnableLog = true
        }
        BM.community().reportEvent(
            "community_publish_soloader_cost_time",
            params
        )
    }
}
