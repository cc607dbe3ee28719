/*
 * Task that passes one MiniError and its optional Throwable to each listener in errListeners, in
 * array order; an empty array does nothing.
 */
package com.torveria.duapp.modules.rn.utils

import app.mini.MiniErrorListener

internal class MiniUpdateTaskAirforceNotifyUpdateFailure1 internal constructor(
    private val errListeners: Array<out MiniErrorListener>,
    private val error: MiniError,
    private val thr: Throwable?
) : () -> Unit {
    override fun invoke() {
        for (l in errListeners) {
            l.onError(error, thr)
        }
    }

}
