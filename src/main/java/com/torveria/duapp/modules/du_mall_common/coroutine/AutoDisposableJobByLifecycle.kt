/*
 * Combines a DelegatingJob built with a null argument and a LifecycleEventObserver, so one object
 * can be registered on a Lifecycle.
 */
package com.torveria.duapp.modules.du_mall_common.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AutoDisposableJobByLifecycle protected constructor() : DelegatingJob(null),
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        throw NullPointerException()
    }
}
