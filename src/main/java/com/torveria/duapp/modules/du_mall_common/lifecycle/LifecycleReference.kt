/*
 * A base observer whose onStateChanged ignores every event; T is not used here.
 */
package com.torveria.duapp.modules.du_mall_common.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

open class LifecycleReference<T> : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

    }
}
