/*
 * Completion action that stops the timer kept under the checkAllMinis name.
 */
package com.torveria.duapp.modules.rn.utils

internal object CheckAllMinisEnd : Function0<Unit> {

    @Override
    override fun invoke() {
        TimeRecorder.stop("MiniUpdateTaskAirforce#checkAllMinis")
    }
}
