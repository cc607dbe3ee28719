package network

/**
 * The network layer's name for an RxJava 2 observable: Retrofit services return it (through
 * RxJava2CallAdapterFactory) and the request helpers subscribe to it.
 */
typealias ApiCall<T> = io.reactivex.Observable<T>
