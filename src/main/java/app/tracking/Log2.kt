package app.tracking

import android.util.Log
import log.delegate.DelegatingLogger
import app.log2.AppLogger

/**
 * 简单wrapper，兼容日志输出
 */
object Log2 {
    const val TAG_MSG = "TorviviaMsg"

    const val LEVEL_NONE = 0

    @JvmStatic
    fun trace(type: String, message: String) {
        AppLogger.logger.verbose(message)
    }

    @JvmStatic
    @JvmOverloads
    fun infoIf(type: String, message: String, watching: Boolean = BuildConfig.DEBUG) {
        // watching only gates the delegate; AppLogger below receives the message either way.
        if (watching) {
            // TorviviaMsg is downgraded to DEBUG here, as in DelegatingLogger.
            if (TAG_MSG == type) {
                DelegatingLogger.delegate?.log(Log.DEBUG, type, message, null)
            } else {
                DelegatingLogger.delegate?.log(Log.INFO, type, message, null)
            }
        }
        AppLogger.logger.info(message)
    }

    /**
     * 以 ERROR 级别输出
     */
    @JvmStatic
    fun logLevel(type: String, message: String?, o: Throwable? = null) {
        if (TAG_MSG == type) {
            DelegatingLogger.delegate?.log(Log.DEBUG, type, message, o)
        } else {
            // 写入外部日志
            DelegatingLogger.delegate?.log(Log.ERROR, type, message, o)
        }

        // AppLogger always gets ERROR, even when the delegate got DEBUG for TorviviaMsg.
        AppLogger.logger.log(Log.ERROR, o, message)
    }

    @JvmStatic
    @JvmOverloads
    fun warn(type: String, message: String, exception: Exception? = null) {
        // Same TorviviaMsg downgrade; other types go out at WARN.
        if (TAG_MSG == type) {
            DelegatingLogger.delegate?.log(Log.DEBUG, type, message, exception)
        } else {
            DelegatingLogger.delegate?.log(Log.WARN, type, message, exception)
        }
        AppLogger.logger.log(Log.WARN, exception, message)
    }
}
