/*
 * Action that releases whichever runtime it is invoked with.
 */
package com.torveria.duapp.hawk.runtime

internal class ClearRuntimeLambda : Function1<HawkRuntime, Unit> {
    override fun invoke(runtime: HawkRuntime) {
        runtime.release()
    }
}
