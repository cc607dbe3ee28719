package com.torveria.duapp.common.utils.livebus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData used as an event bus: an observer hears only the values set after it started
 * observing, unless it observes sticky, which also gives it the current value.
 */
open class BusLiveData<T> : MutableLiveData<T>() {

    private var version = 0
    private val wrappers = HashMap<Observer<in T>, Observer<T>>()

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    private fun wrap(observer: Observer<in T>, sticky: Boolean): Observer<T> {
        val startVersion = if (sticky) -1 else version
        val wrapper = Observer<T> { value ->
            if (version > startVersion) {
                observer.onChanged(value)
            }
        }
        wrappers[observer] = wrapper
        return wrapper
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer, false))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer, false))
    }

    fun observeSticky(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer, true))
    }

    fun observeStickyForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer, true))
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
        } else {
            super.removeObserver(observer)
            wrappers.entries.removeAll { it.value === observer }
        }
    }
}
