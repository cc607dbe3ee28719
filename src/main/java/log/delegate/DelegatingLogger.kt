package log.delegate

import android.util.Log
import app.log.LogSink

class DelegatingLogger : LogSink {

    /**
     * TorviviaMsg entries are always forwarded at DEBUG, and with no delegate set every entry is
     * dropped.
     */
    override fun log(level: Int, type: String, message: String?, e: Throwable?) {
        // TorviviaMsg 日志统一降为 DEBUG 级别
        if ("TorviviaMsg" == type) {
            delegate?.log(Log.DEBUG, type, message, e)
        } else {
            delegate?.log(level, type, message, e)
        }
    }

    companion object {
        @JvmField
        var delegate: LogSink? = null
    }
}
