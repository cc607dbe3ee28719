/*
 * Implements LifecycleEventObserver with an onStateChanged that leaves the owner and every event
 * untouched.
 */
package com.torveria.duapp.libs.seller_homes.common.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class DoOnEventOnceObserver : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {

    }
}
