package loghub

import android.util.Log

/**
 * Where the new bundle runtime (DefaultMiniBundleService) logs the failures it turns into results.
 * The sink may be replaced or set to null (no logging); by default it writes to logcat.
 */
object LogHub {

    fun interface Logger {
        fun log(tag: String, message: String, throwable: Throwable?)
    }

    @JvmStatic
    var logger: Logger? = Logger { tag, message, throwable -> Log.e(tag, message, throwable) }
}
