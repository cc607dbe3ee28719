/*
 * Two-argument function object taking a position and a fragment, both as Any?, and returning Any?.
 */
package com.torveria.duapp.common.adapter

import kotlin.jvm.internal.Lambda

internal class ClearFragmentCacheLambda protected constructor() :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(position: Any?, fragment: Any?): Any? {
        throw NullPointerException()
    }
}
