package app.log

import log.delegate.DelegatingLogger

class LogBridge {
    /**
     * Every message is dropped silently while DelegatingLogger.delegate is null.
     */
    fun log(level: Int, tag: String, msg: String, tr: Throwable?) {
        if ("TorviviaMsg" == tag) {
            // TorviviaMsg 日志固定按 DEBUG 级别转发
            DelegatingLogger.delegate?.log(android.util.Log.DEBUG, tag, msg, tr)
            return
        }
        DelegatingLogger.delegate?.log(level, tag, msg, tr)
    }
}
