/*
 * Keeps a value only while a lifecycle owner lives: a destroy event, or a direct call to release,
 * drops the value, unregisters from the owner's lifecycle and forgets the owner.
 */
package com.torveria.duapp.photoviewer.reference

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleReference<T>() : LifecycleEventObserver {

    var referent: T? = null
    var lifecycleOwner: LifecycleOwner? = null

    /** Holds [referent] until [lifecycleOwner] is destroyed (the caller adds this as its observer). */
    constructor(lifecycleOwner: LifecycleOwner, referent: T) : this() {
        this.lifecycleOwner = lifecycleOwner
        this.referent = referent
    }

    /**
     * Repeat calls only null the referent again, because the owner is already cleared.
     */
    fun release() {
        this.referent = null
        lifecycleOwner?.let {
            it.lifecycle.removeObserver(this)
            this.lifecycleOwner = null
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events after release are ignored, since the owner is null by then.
        if (this.lifecycleOwner != null && event == Lifecycle.Event.ON_DESTROY) {
            release()
        }
    }

}
