package com.torveria.poizoncamera.log

import android.util.Log

/** The camera's log: debug and info messages, formatted with their arguments when there are any, and failures. */
object CameraLog {
    @JvmStatic
    fun d(tag: String, message: String, vararg args: Any?) {
        Log.d(tag, if (args.isEmpty()) message else String.format(message, *args))
    }

    @JvmStatic
    fun i(tag: String, message: String, vararg args: Any?) {
        Log.i(tag, if (args.isEmpty()) message else String.format(message, *args))
    }

    /** A failure, with the throwable's stack trace when there is one. */
    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
