/*
 * A lifecycle observer whose single callback is bound to ON_ANY, so once it is registered on an
 * owner, every lifecycle event from that owner reaches onEvent along with the owner itself.
 */
package com.torveria.duapp.libs.network.request.extension.common.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

internal class AndroidLifecycle : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onEvent(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        throw NullPointerException()
    }
}
