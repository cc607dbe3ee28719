package androidx.lifecycle

/**
 * The live data one key of the customer-service event bus posts to; its observers are wrapped in
 * BusLifecycleObserver / BusAlwaysActiveObserver, which remove themselves through removeObserver.
 */
open class CSBusLiveData<T> : MutableLiveData<T>()
