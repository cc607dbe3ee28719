/*
 * Singleton no-argument function object that returns a new empty SparseArray on every call.
 */
package com.torveria.duapp.common.adapter

import android.util.SparseArray
import kotlin.jvm.internal.Lambda

internal object FragmentCacheListLambda : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return SparseArray<Any>()
    }
}
