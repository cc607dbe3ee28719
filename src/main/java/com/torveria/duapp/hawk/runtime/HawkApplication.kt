/*
 * Holds a process-wide cache of engine hosts keyed by string.
 */
package com.torveria.duapp.hawk.runtime

object HawkApplication {

    @JvmField
    val engineCache: LinkedHashMap<String, HawkHostImpl> = object : LinkedHashMap<String, HawkHostImpl>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, HawkHostImpl>?): Boolean {
            return (size > 100).also {
                if (it) { eldest?.value?.releaseReference() }
            }
        }
    }
}
