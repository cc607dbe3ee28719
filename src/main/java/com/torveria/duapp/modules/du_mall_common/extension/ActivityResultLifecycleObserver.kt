/*
 * Lifecycle observer whose onStateChanged throws a NullPointerException for every event, so the
 * first event after registration raises it.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ActivityResultLifecycleObserver:LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        event.targetState
        throw NullPointerException()
    }
}
