/*
 * Provides debug, info and error methods that each run String.format on the pattern only when at
 * least one argument is passed; the formatted text is neither returned nor stored.
 */
package com.torveria.duapp.libs.battery.utils

class StringFormatLogger {

    fun logDebug(format: String, vararg args: Any?) {
        // With no arguments the pattern is never formatted, so a stray percent sign in it cannot
        // throw here.
        if (args.isNotEmpty()) {
            String.format(format, *args)
        }
    }

    fun logInfo(format: String, vararg args: Any?) {
        if (args.isNotEmpty()) {
            String.format(format, *args)
        }
    }

    fun logError(format: String, vararg args: Any?) {
        if (args.isNotEmpty()) {
            String.format(format, *args)
        }
    }
}
