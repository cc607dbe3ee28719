/*
 * Handles a failed version-info request by logging the throwable, stopping the request timer and
 * reporting a network error to the callback, if there is one.
 */
package com.torveria.duapp.modules.rn.utils

import app.mini.MiniErrorListener

internal class AddCheckUpdateMinisTaskOnError(
    private val callback: MiniErrorListener?
) : Function1<Any?, Unit> {

    @Override
    override fun invoke(p1: Any?) {
        p1 as Throwable
        MiniLog.errorWithThrowable("MiniUpdateTaskAirforce", "getMiniVersionInfo", p1)
        // trace - end
        TimeRecorder.stop("MiniUpdateTaskAirforce#getMiniVersionInfo")
        callback?.onError(MiniError.MiniErrorNet, p1)
    }
}
