/*
 * Reads a thread pool's name by reflection so the pool can be labelled in reports. The first
 * String field of NamedThreadFactory is looked up once, when the object is first used, and cached
 * in nameField. getThreadPoolName then reads that field from whatever factory it is given.
 */
package com.torveria.peldalio.threadpool.canary.helper

import threads.NamedThreadFactory

import java.lang.reflect.Field
import java.util.concurrent.ThreadFactory

object ThreadPoolHelper {
    private var nameField: Field? = null

    /**
     * Caches the first String field declared on NamedThreadFactory (its name); if none is found or
     * reflection fails, nameField stays null.
     */
    init {
        try {
            val clz = NamedThreadFactory::class.java
            for (field in clz.declaredFields) {
                if (field.type == String::class.java) {
                    field.isAccessible = true
                    nameField = field
                    break
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Returns null when the factory is null, when no field was cached, when the value isn't a
     * String, or when Field.get throws, e.g. for a factory that is not a NamedThreadFactory.
     */
    fun getThreadPoolName(threadFactory: ThreadFactory?): String? {
        threadFactory ?: return null
        val field = nameField
        return if (field != null) {
            try {
                field.get(threadFactory) as? String
            } catch (ignore: Throwable) {
                null
            }
        } else null
    }
}
