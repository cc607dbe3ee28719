/*
 * Tells each listener in array order that the mini's key changed, passing the same key to all of
 * them.
 */
package com.torveria.duapp.modules.rn.utils

import app.mini.MiniErrorListener
import com.torveria.duapp.modules.rn.models.MiniKey
import kotlin.Unit

internal class NotifyUpdateSuccessKeyChanged(
    private val listeners: Array<out MiniErrorListener>, private val key: MiniKey
) : Function0<Unit> {

    override fun invoke() {
        listeners.forEach {
            it.onKeyChanged(key);
        }
    }
}
