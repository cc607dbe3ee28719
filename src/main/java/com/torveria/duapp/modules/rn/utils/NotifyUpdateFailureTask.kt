/*
 * Calls onError on each listener in array order, passing the same error and the throwable, which
 * may be null.
 */
package com.torveria.duapp.modules.rn.utils

import app.mini.MiniErrorListener
import kotlin.Unit

internal class NotifyUpdateFailureTask(
    private val listeners: Array<out MiniErrorListener>, private val error: MiniError,
    private val throwable: Throwable?
) : Function0<Unit> {

    override fun invoke() {
        listeners.forEach {
            it.onError(error, throwable);
        }
    }
}
