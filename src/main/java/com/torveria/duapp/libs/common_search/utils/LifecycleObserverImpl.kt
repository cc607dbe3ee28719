/*
 * Lifecycle observer that overrides all six owner callbacks, none of which does any work here.
 */
package com.torveria.duapp.libs.common_search.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 生命周期监听
 */
private val LifecycleObserverImpl = object : DefaultLifecycleObserver {
    // The super calls reach the empty DefaultLifecycleObserver defaults.
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    // This is the last callback, and nothing is removed or released here.
    override fun onDestroy(owner: LifecycleOwner) {
    }
}
