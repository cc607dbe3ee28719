package com.torveria.poizoncamera.log

import android.util.Log

/** The camera's debug log: a message, formatted with its arguments when there are any. */
object CameraLog {
    @JvmStatic
    fun d(tag: String, message: String, vararg args: Any?) {
        Log.d(tag, if (args.isEmpty()) message else String.format(message, *args))
    }
}
