/*
 * Routes OkHttp core log callbacks by Android log level. Other levels, such as DEBUG and VERBOSE,
 * match no branch and are dropped.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch

import android.util.Log
import app.log2.AppLogger
import logger.Loggers

internal object OkHttpCoreTaskLogHandler : Function4<Int /*level*/, String /*tag*/, String /*msg*/, Throwable?, Unit> {
    override fun invoke(level: Int, tag: String, msg: String, t: Throwable?) {
        when (level) {
            Log.INFO -> {
                // Any throwable is ignored for INFO, unlike the WARN and ERROR branches.
                AppLogger.tag(tag).info(msg)
            }

            Log.WARN -> {
                Loggers.getLogger("OkHttp").logWarn(tag, msg, t)
            }

            Log.ERROR -> {
                Loggers.getLogger("OkHttp").logError(tag, msg, t)
            }
        }
    }
}
