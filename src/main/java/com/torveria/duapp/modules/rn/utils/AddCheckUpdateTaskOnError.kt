/*
 * Logs a getMiniVersionInfo failure with its throwable under the MiniUpdateTask tag.
 */
package com.torveria.duapp.modules.rn.utils


internal class AddCheckUpdateTaskOnError: Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        MiniLog.errorWithThrowable("MiniUpdateTask", "getMiniVersionInfo", error)
    }
}
