/*
 * A predicate that returns true only when the given event is null.
 */
package com.torveria.duapp.libs.network.request.extension.common.lifecycle

internal object TakeUntilEventPredicate : Function1<Any?, Boolean> {
    override fun invoke(event: Any?): Boolean {
        return event == null
    }
}
