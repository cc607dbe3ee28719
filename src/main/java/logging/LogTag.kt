@file:JvmName("LoggerKt")

package logging

import app.log2.AppLogger
import app.log2.LogDispatcher

/** The app log with [tag] set for the next message on this thread (see [AppLogger.tag]). */
fun tag(tag: String?): LogDispatcher = AppLogger.tag(tag)
