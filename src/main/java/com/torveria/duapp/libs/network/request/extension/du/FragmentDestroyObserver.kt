/*
 * Watches a lifecycle, ignoring every event while its current state still equals the state
 * captured at construction, then removes itself on the first event that finds a different state.
 */
package com.torveria.duapp.libs.network.request.extension.du

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 观察Fragment生命周期变化，状态改变后移除自身*/
internal class FragmentDestroyObserver(private val initialState: Lifecycle.State) :
    LifecycleEventObserver {

    private val fragment: Fragment? = null
    private val viewModelLazy: Lazy<LifecycleViewModel>? = null

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        owner.lifecycle.run {
            val currentState = this.currentState
            // Events that leave the state unchanged, such as repeats at the same state, keep the
            // observer registered.
            if (currentState == initialState) {
                return
            }
            removeObserver(this@FragmentDestroyObserver)
            if (currentState == Lifecycle.State.DESTROYED) {
                //Fragment被销毁
                if (viewModelLazy != null && viewModelLazy.isInitialized()) {
                    viewModelLazy.value.javaClass
                }
            }
        }
    }
}
