/*
 * Top-level error callback that prints the stack trace of the Throwable it receives.
 */
package com.torveria.duapp.common.exposure

val statisticsError: (Throwable) -> Unit = {
    it.printStackTrace()
}
