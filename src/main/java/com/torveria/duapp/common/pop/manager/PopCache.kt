/*
 * Lazily built shared PopCache; SYNCHRONIZED mode ensures concurrent first accesses create only
 * one instance.
 */
package com.torveria.duapp.common.pop.manager

import java.util.concurrent.ConcurrentHashMap

class PopCache {
    companion object {
        val instance: Lazy<PopCache> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val cache = PopCache()
            ConcurrentHashMap<Any, Any>()
            cache
        }
    }
}
