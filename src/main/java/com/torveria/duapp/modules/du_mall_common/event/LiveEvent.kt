/*
 * MediatorLiveData that delivers each setValue once to each observer, without replaying the stored
 * value to an observer that subscribes later. Each observer is wrapped in an ObserverWrapper kept
 * in listeners. setValue marks every wrapper pending, and a wrapper forwards a change only while
 * it is pending, then clears the flag. A new wrapper starts with the flag cleared, so LiveData's
 * initial replay of the current value is swallowed. Registering the same observer twice is
 * ignored.
 */
package com.torveria.duapp.modules.du_mall_common.event

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

open class LiveEvent<T> : MediatorLiveData<T>() {
    /**
     * Holds one wrapper per registered observer, which is how original observers are mapped back
     * to the wrappers LiveData actually knows.
     */
    private val listeners: MutableSet<ObserverWrapper<in T>> = mutableSetOf()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Matched by reference, so a second registration of the same instance is dropped even with
        // a different owner.
        val wrapper = listeners.find { it.observer === observer }
        if (wrapper != null) return
        val observerWrapper = ObserverWrapper(observer)
        listeners.add(observerWrapper)
        super.observe(owner, observerWrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = listeners.find { it.observer === observer }
        if (wrapper != null) return
        val observerWrapper = ObserverWrapper(observer)
        listeners.add(observerWrapper)
        super.observeForever(observerWrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Fast path for when LiveData itself removes an observer, such as when its owner is
        // destroyed, since it passes the wrapper.
        if (observer is ObserverWrapper<*> && listeners.remove(observer)) {
            super.removeObserver(observer)
            return
        }
        // Otherwise finds the wrapper around the caller's observer by equals and removes only the
        // first match.
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // Flags are set before dispatch so the coming onChanged calls see them. An observer whose
        // owner is inactive keeps its flag and gets the latest value once when it becomes active.
        listeners.forEach { it.pending = true }
        super.setValue(value)
    }


    private class ObserverWrapper<T>(val observer: Observer<T>) : Observer<T> {
        var pending = false
        override fun onChanged(t: T) {
            // Example: after setValue(x), an active observer receives x once; a later re-dispatch
            // of x without a new setValue is ignored.
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }
    }

}
