/*
 * A (Long) -> Unit callback that logs a millisecond timestamp as a Chinese-locale date string
 * under du_log.
 */
package com.torvivia.sdk.calibrator

import logging.LogConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object ServerCalibratorFormatter : (Long) -> Unit {
    override fun invoke(timestamp: Long) {
        LogConfig.logger.i("du_log", "======== response time ========")
        // A new formatter is made on each call, so no instance is shared between threads.
        val time = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA)
        LogConfig.logger.i("du_log", "timestamp: ${time.format(Date(timestamp))}")
    }
}
