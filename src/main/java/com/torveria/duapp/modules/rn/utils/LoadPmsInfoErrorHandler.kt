/*
 * Logs a loadPmsInfo failure as a warning, with only the message and no stack trace.
 */
package com.torveria.duapp.modules.rn.utils


internal class LoadPmsInfoErrorHandler: Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        MiniLog.warn("MiniUpdateTask", "loadPmsInfo  ${error.message}")
    }
}
