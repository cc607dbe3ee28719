/*
 * Runs a ThreadTask's supplier and posts the outcome: a NextAction for a value, or an ErrorAction
 * for a null result or a thrown Exception. Completion is then posted from the finally block,
 * whether or not the supplier failed.
 */
package com.torveria.duapp.modules.rn.utils

class SubmitAction(private val block: ThreadTask<Any>, private val emitter: TaskEmitter) : () -> Unit {

    override fun invoke() {
        try {
            val value = block.supplier()
            if (value == null) {
                MiniThreadUtil.post(ErrorAction(emitter.onErrorCallback,RuntimeException("no value result")))
            } else {
                MiniThreadUtil.post(NextAction(value,emitter.onNextCallback))
            }
        } catch (e: Exception) {
            MiniThreadUtil.post(ErrorAction(emitter.onErrorCallback, e))
        } finally {
            emitter.complete()
        }
    }

}
