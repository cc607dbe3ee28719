/*
 * Lazy value that initializes on first read, or when the owner dispatches ON_CREATE, whichever
 * comes first. The volatile _value holds NativeHandler.instance as an "unset" marker until the
 * initializer's result replaces it. Reads use double-checked locking on the instance itself.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.annotation.RestrictTo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.io.Serializable

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class ViewModelLifecycleAwareLazy<out T>(
        private val owner: LifecycleOwner,
        initializer: () -> T
) : Lazy<T>,
        Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = NativeHandler.instance
    private val lock = this

    init {
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onStart() {
                if (!isInitialized()) {
                    // Reading value forces initialization; the observer then removes itself, so it
                    // acts only once.
                    value
                }
                owner.lifecycle.removeObserver(this)
            }
        })

    }

    override val value: T
        get() {
            val _v1 = _value
            // Fast path without locking once the marker has been replaced.
            if (_v1 !== NativeHandler.instance) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                // Rechecked under the lock so concurrent first readers run the initializer only
                // once.
                if (_v2 !== NativeHandler.instance) {
                    @Suppress("UNCHECKED_CAST")
                    _v2 as T
                } else {
                    val typedValue = (initializer ?: throw IllegalStateException("")).invoke()
                    _value = typedValue
                    // Dropping the initializer releases anything it captured once the value is
                    // stored.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== NativeHandler.instance

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

}
