/*
 * Implements LifecycleEventObserver with an onStateChanged that ignores every lifecycle event it
 * receives.
 */
package com.torveria.duapp.modules.du_mall_common.utils.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AutoRemoveObserver : LifecycleEventObserver
{
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) { }
}
