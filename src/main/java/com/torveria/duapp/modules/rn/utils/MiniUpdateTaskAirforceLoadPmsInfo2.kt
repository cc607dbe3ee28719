/*
 * Failure step for loading PMS info: logs the message as a warning and calls callback(false),
 * leaving pmsCache untouched.
 */
package com.torveria.duapp.modules.rn.utils

internal class MiniUpdateTaskAirforceLoadPmsInfo2 constructor(
    private val callback: (Boolean) -> Unit
) : (@ParameterName("err") Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        MiniLog.warn("MiniUpdateTaskAirforce", "loadPmsInfo  ${err.message}")
        callback(false)
    }

}
