/*
 * Hands out one shared implementation for each observable interface. getObservable delegates to
 * ObservableLocator. ObservableLocator locks on the factory singleton and looks up the cache by
 * the requested class's simple name. It creates and stores an implementation only when none is
 * cached, then returns the stored entry. Implementations are therefore built on first request and
 * reused afterwards.
 */
package com.torvivia.sdk.client

import com.torvivia.sdk.client.observable.ConnectionObservable
import com.torvivia.sdk.client.observable.ConnectionObservableImpl
import com.torvivia.sdk.client.observable.MessageObservable
import com.torvivia.sdk.client.observable.MessageObservableImpl
import com.torvivia.sdk.client.observable.NetworkObservable
import com.torvivia.sdk.client.observable.NetworkObservableImpl
import com.torvivia.sdk.client.observable.PushObservable
import com.torvivia.sdk.client.observable.PushObservableImpl
import java.util.concurrent.ConcurrentHashMap

internal class ObservableFactory {
    /**
     * Keyed by Class.simpleName, so two requested classes with the same simple name share one
     * entry.
     */
    private val mObservableImplMap: ConcurrentHashMap<String, Any> by lazy { ConcurrentHashMap<String, Any>() }

    companion object{
        val factory by lazy { ObservableFactory() }

        /** The one shared implementation of an observable interface (see ObservableLocator). */
        @Suppress("UNCHECKED_CAST")
        fun <T> getObservable(observable: Class<T>): T = ObservableLocator.obtainObservable(observable) as T
    }

    internal object ObservableLocator {
        fun obtainObservable(observable: Class<*>): Any? {
            // The lock makes the read and the put atomic, so concurrent first requests still
            // create only one instance per key.
            return synchronized(factory) {
                val simpleName = observable.simpleName
                val _observable = factory.mObservableImplMap[simpleName]
                when {
                    // isAssignableFrom is true when the requested class is PushObservable or any
                    // supertype of it. A request for such a supertype, even Any, lands in this
                    // first branch, so the order of the branches decides the result.
                    observable.isAssignableFrom(PushObservable::class.java) -> {
                        factory.mObservableImplMap[simpleName] = _observable ?: PushObservableImpl()
                    }
                    observable.isAssignableFrom(ConnectionObservable::class.java) -> {
                        factory.mObservableImplMap[simpleName] = _observable ?: ConnectionObservableImpl()
                    }
                    observable.isAssignableFrom(NetworkObservable::class.java) -> {
                        factory.mObservableImplMap[simpleName] = _observable ?: NetworkObservableImpl()
                    }
                    observable.isAssignableFrom(MessageObservable::class.java) -> {
                        factory.mObservableImplMap[simpleName] = _observable ?: MessageObservableImpl()
                    }
                    else -> throw IllegalArgumentException("${observable} not found")
                }
                factory.mObservableImplMap[simpleName]
            }
        }
    }

}
