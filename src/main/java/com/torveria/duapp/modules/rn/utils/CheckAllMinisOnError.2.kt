package com.torveria.duapp.modules.rn.utils

import app.mini.MiniErrorListener

internal class CheckAllMinisOnError(
    private val callback: MiniErrorListener
) : Function1<Any?, Unit> {

    @Override
    override fun invoke(p1: Any?) {
        p1 as Throwable
        MiniLog.errorWithThrowable("MiniUpdateTaskAirforce", "checkAllMinis onError", p1)
        // checkingAll is also reset on error, so a failed query does not leave it set.
        MiniUpdateTaskAirforce.checkingAll = false
        callback.onError(MiniError.MiniErrorNet, p1)
    }
}
