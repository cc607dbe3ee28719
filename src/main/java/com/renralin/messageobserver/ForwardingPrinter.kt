/*
 * Passes each log line first to any previously installed printer, then to the observer printer.
 */
package com.renralin.messageobserver

import android.util.Printer

internal class ForwardingPrinter(
    private val previousPrinter: Printer?,
    private val observerPrinter: Printer
) : Printer {
    override fun println(s: String?) {
        previousPrinter?.println(s);
        observerPrinter.println(s)
    }
}
