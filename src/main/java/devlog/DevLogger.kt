package devlog

import android.util.Log

/** Development log lines (debug level) of the app's own modules. */
object DevLogger {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
