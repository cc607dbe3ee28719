package com.torveria.duapp.common.helper.dulogger

import android.app.Application
import app.log2.AppLogger
import app.router.ServiceLocator
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.DownloadMonitorHelper
import com.torveria.duapp.libs.bpm.BM
import web.config.ConfigCenterReader

/**
 * Starts the uploads of the local logs that the server asks for. The request (switchFlag and
 * uploadConfigList) comes from the remote config "du_logger"/"uploadConfig" (source 0) or from a
 * push of content type 1 (source 1, handled by the push receiver).
 */
object DuLogUploadManager {
    private const val SOURCE_CONFIG = 0

    @Volatile
    private var callbacksRegistered = false

    /**
     * Reads the upload request from the remote config and hands it to the log and download-monitor
     * uploaders. onLaunch tells a cold start from a return to the foreground; both read the same
     * request.
     */
    @JvmStatic
    fun requestUploadConfig(onLaunch: Boolean) {
        val config = ConfigCenterReader.readValue("du_logger", "uploadConfig", String::class.java, "")
        AppLogger.tag("du_logger").i("requestUploadConfig onLaunch=$onLaunch, config=$config")
        if (config.isNullOrEmpty()) {
            return
        }
        AppLogger.handleUploadConfig(SOURCE_CONFIG, config)
        DownloadMonitorHelper.scheduleUploadTasks(SOURCE_CONFIG, config)
    }

    /** Registers the callbacks on the application once; later calls are ignored. */
    @JvmStatic
    fun registerActivityLifeCycleCallBack(callbacks: Application.ActivityLifecycleCallbacks?) {
        val application = ServiceLocator.Holder.INSTANCE.application ?: return
        if (callbacks == null || callbacksRegistered) {
            return
        }
        callbacksRegistered = true
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    /** Sends a log-upload statistics event (such as a push receipt) with the given fields. */
    @JvmStatic
    fun uploadDataStatisticsOther(params: Map<String, String>) {
        BM.app().sendEvent("du_logger_statistics", params)
    }
}
