/*
 * Holds a task's next, error and completion callbacks; complete posts the optional completion
 * callback.
 */
package com.torveria.duapp.modules.rn.utils

class TaskEmitter(val onCompleteCallback: (() -> Unit)?, val onNextCallback: (Any) -> Unit, val onErrorCallback: ((Throwable) -> Unit)?) {

    fun complete() {
        MiniThreadUtil.post(CompleteAction(onCompleteCallback))
    }
}
