/*
 * Observer whose only job is to remove itself from its owner's lifecycle on ON_DESTROY, so the
 * owner stops holding it.
 */
package com.torveria.duapp.libs.network.request.extension.du

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserveLifecycleForeverObserver : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_DESTROY == event) {
            owner.lifecycle.removeObserver(this)
        }
    }
}
