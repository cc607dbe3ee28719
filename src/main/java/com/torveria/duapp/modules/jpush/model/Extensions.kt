package com.torveria.duapp.modules.jpush.model

import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Formats the throwable stack as a multi-line string.
 *
 * @return string containing the stack trace, or null if called on a null Throwable reference
 */
fun Throwable?.format(): String? {
    // A null receiver gives null, not an empty string.
    if (this == null) {
        return null
    }
    val result = StringWriter()
    try {
        val writer = PrintWriter(result)
        printStackTrace(writer)
    } finally {
        try {
            // Closing a StringWriter leaves its buffer intact, so toString below still returns the
            // trace.
            result.close()
        } catch (ignore: IOException) {
            // cannot happen with StringWriter
        }
    }
    return result.toString()
}
