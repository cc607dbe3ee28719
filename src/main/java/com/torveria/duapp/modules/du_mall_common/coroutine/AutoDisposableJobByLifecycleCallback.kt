/*
 * A one-argument callback taking a nullable Throwable, shaped like a job completion handler.
 */
package com.torveria.duapp.modules.du_mall_common.coroutine

internal class AutoDisposableJobByLifecycleCallback :
    Function1<Throwable?, Unit?> {
    override  fun invoke(p1: Throwable?) {
        throw NullPointerException()
    }
}
