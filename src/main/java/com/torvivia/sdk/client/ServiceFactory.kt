package com.torvivia.sdk.client

import java.util.concurrent.ConcurrentHashMap

internal class ServiceFactory {
    /**
     * Public and unsynchronised beyond the map itself; callers store and read services by string
     * key (ClientInitializer.getService locks on the factory around its lookup and insert).
     */
    @JvmField
    val services: Lazy<ConcurrentHashMap<String, Any>> = lazy { ConcurrentHashMap<String, Any>() }

    companion object{
        @JvmField
        val instance: Lazy<ServiceFactory> = lazy { ServiceFactory() }
    }

}
