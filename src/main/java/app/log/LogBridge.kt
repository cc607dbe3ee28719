package app.log

import log.delegate.LogDelegater

class LogBridge {
    /**
     * Every message is dropped silently while LogDelegater.delegate is null.
     */
    fun log(level: Int, tag: String, msg: String, tr: Throwable?) {
        if ("TorviviaMsg" == tag) {
            // TorviviaMsg 日志固定按 DEBUG 级别转发
            LogDelegater.delegate?.log(android.util.Log.DEBUG, tag, msg, tr)
            return
        }
        LogDelegater.delegate?.log(level, tag, msg, tr)
    }
}
