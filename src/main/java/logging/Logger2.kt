/*
 * Provides two kinds of logging. Logger2 instances are cached one per tag in the shared loggers
 * map through LoggerFactory, and they print to the optional printer only when the call forces it
 * and the instance's tag is switched on in enabledTags. The companion's static functions skip that
 * gating and forward straight to AppLogger, several of them as different names for the same call.
 */
package logging

import android.util.Log
import app.log.LogBridge
import app.log2.AppLogger
import app.log2.LogDispatcher

class Logger2(val tag: String) {
    companion object {
        @JvmField
        var printer: LogBridge? = null
        /**
         * Tags missing from the map count as off; entries can be changed at runtime because the
         * map is public and mutable.
         */
        @JvmField
        val enabledTags = mutableMapOf(
            "" to true,
            "log" to false,
        )

        @JvmField
        val loggers = mutableMapOf<String, Logger2>()

        @JvmField
        val factory = LoggerFactory()

        @Synchronized
        @JvmStatic
        fun getLogger(tag: String): Logger2 {
            // Locks the companion, then the factory inside getOrCreate, and returns the cached
            // instance, so one tag always maps to one Logger2.
            return factory.getOrCreate(tag)
        }

        // The static forms below go to the app log (AppLogger), as their callers expect.

        @JvmField
        val defaultLogger: LogDispatcher = AppLogger.logger

        /** The tag applies to the next message logged on this thread. */
        @JvmStatic
        fun tag(tag: String?): LogDispatcher = AppLogger.tag(tag)

        /**
         * Same call as tag(tag), as are tagged, forTag and f.
         */
        @JvmStatic
        fun withTag(tag: String?): LogDispatcher = AppLogger.tag(tag)

        @JvmStatic
        fun tagged(tag: String?): LogDispatcher = AppLogger.tag(tag)

        @JvmStatic
        fun forTag(tag: String?): LogDispatcher = AppLogger.tag(tag)

        @JvmStatic
        fun f(tag: String?): LogDispatcher = AppLogger.tag(tag)

        @JvmStatic
        fun log(message: String?, vararg args: Any?) = AppLogger.logger.info(message, *args)

        @JvmStatic
        fun debug(message: String?) = AppLogger.logger.debug(message)

        @JvmStatic
        fun d(message: String?) = AppLogger.logger.debug(message)

        @JvmStatic
        fun error(message: String?) = AppLogger.logger.error(message)

        @JvmStatic
        fun error(message: String?, tr: Throwable?) = AppLogger.logger.errorWithThrowable(message, tr)

        @JvmStatic
        fun exception(message: String?, tr: Throwable?) = AppLogger.logger.errorWithThrowable(message, tr)

        @JvmStatic
        fun warn(message: String?) = AppLogger.logger.warn(message)

        /** Logged like [log], with the throwable's stack trace appended. */
        @JvmStatic
        fun logWithStack(message: String?, tr: Throwable?, vararg args: Any?) = AppLogger.logger.log(Log.INFO, tr, message, *args)

        @JvmStatic
        fun format(tag: String?, message: String?, vararg args: Any?) = AppLogger.tag(tag).info(message, *args)

        /** The app log's dispatcher itself, for callers that log a throwable alone. */
        @JvmField
        val logger: LogDispatcher = AppLogger.logger

        @JvmField
        val root: LogDispatcher = AppLogger.logger
    }

    val isEnabled: Boolean
        get() {
            // Checks the tag given to the constructor, not the tag argument of the logging
            // methods, which only labels the printed line.
            return enabledTags[tag] ?: false
        }

    @JvmOverloads
    fun debugIf(tag: String, message: String, forceLog: Boolean = false) {
        // Both conditions must hold, so with the default forceLog of false nothing prints, and a
        // null printer also drops the message.
        val shouldLog = forceLog && isEnabled
        if (shouldLog) {
            printer?.log(Log.DEBUG, tag, message, null)
        }
    }

    fun debug(tag: String, message: String) {
        debugIf(tag, message)
    }

    @JvmOverloads
    fun errorIf(forceLog: Boolean, tag: String, message: String, tr: Throwable? = null) {
        val shouldLog = forceLog && isEnabled
        if (shouldLog) {
            printer?.log(Log.ERROR, tag, message, tr)
        }
    }

    fun error(tag: String, message: String, tr: Throwable? = null) {
        // Passes forceLog as true, so output depends only on isEnabled and on whether printer is
        // set.
        errorIf(true, tag, message, tr)
    }

    @JvmOverloads
    fun warnIf(forceLog: Boolean, tag: String, message: String, tr: Throwable? = null) {
        val shouldLog = forceLog && isEnabled
        if (shouldLog) {
            printer?.log(Log.WARN, tag, message, tr)
        }
    }

    fun warn(tag: String, message: String, tr: Throwable? = null) {
        warnIf(true, tag, message, tr)
    }

    @JvmOverloads
    fun infoIf(tag: String, message: String, forceLog: Boolean = false) {
        val shouldLog = forceLog && isEnabled
        if (shouldLog) {
            printer?.log(Log.INFO, tag, message, null)
        }
    }

    class LoggerFactory {
        @Synchronized
        fun getOrCreate(tag: String): Logger2 {
            // getOrPut runs on the companion's shared map; locking this factory instance keeps
            // creation to once per tag for callers that go through the factory.
            return loggers.getOrPut(tag) {
                Logger2(tag)
            }
        }
    }
}
