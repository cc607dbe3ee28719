/*
 * MutableLiveData that wraps each observer, lifecycle-bound or forever, in an ObserverWrapper. A
 * wrapper created while a value is held swallows its first delivery, the replay on registration,
 * and passes later changes through; its equality and hash follow the wrapped observer.
 */
package com.torveria.duapp.common.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class ShareLiveData<T> : MutableLiveData<T>() {

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, ObserverWrapper(this, observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(ObserverWrapper(this, observer))
    }

    inner class ObserverWrapper<T>(
        data: LiveData<T>,
        @JvmField val wrappedObserver: Observer<in T>
    ) : Observer<T> {
        // True when a value is already held, so its replay on subscription is skipped;
        // a null value is checked again through the backing field
        @JvmField
        var skipNext: Boolean = data.value != null || (data.value ?: try {
            // Reached only when getValue() is null: the private mData field is read reflectively,
            // and skipNext becomes true if that field is null too or if the read throws, because
            // the catch yields null.
            val field = LiveData::class.java.getDeclaredField("mData").apply { isAccessible = true }
            field.get(data)
        } catch (e: Throwable) {
            null
        }) == null

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // An object of the wrapped observer's own class compares equal when it equals the
            // wrapped observer, so a wrapper matches the raw observer it wraps.
            if (other?.javaClass == wrappedObserver.javaClass) {
                if (wrappedObserver == other) {
                    return true
                }
            }
            if (ObserverWrapper::class.java != other?.javaClass) {
                return false
            }
            return wrappedObserver == (other as ObserverWrapper<*>).wrappedObserver
        }

        override fun hashCode(): Int {
            return wrappedObserver.hashCode()
        }

        override fun onChanged(value: T) {
            // Example: with 5 held when observe is called, the replayed 5 only clears skipNext,
            // and a later setValue(6) reaches the wrapped observer.
            if (!skipNext) {
                wrappedObserver.onChanged(value)
            } else {
                skipNext = false
            }
        }
    }
}
