package com.torveria.duapp.modules.rn.net

import com.torveria.duapp.modules.rn.utils.MiniLog
import okhttp3.logging.HttpLoggingInterceptor

/** Where the mini client's HTTP log goes in preload builds: the mini log. */
internal class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        MiniLog.verbose("NetHelper", message)
    }
}
