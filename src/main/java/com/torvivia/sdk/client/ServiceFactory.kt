package com.torvivia.sdk.client

import java.util.concurrent.ConcurrentHashMap

internal class ServiceFactory {
    /**
     * Public and unsynchronised beyond the map itself; callers store and read services by string
     * key.
     */
    val mServiceImplMap: ConcurrentHashMap<String, Any> by lazy { ConcurrentHashMap<String, Any>() }

    companion object{
        val factory by lazy { ServiceFactory() }
    }

}
