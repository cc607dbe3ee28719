/*
 * A function object that takes an Int and two Longs; invoking it always throws
 * NullPointerException instead of returning.
 */
package com.torveria.duapp.libs.fenriria.apis

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class LoadWithFenririaLambda3 : Lambda<Any?>(0), Function3<Int, Long, Long, Any?> {
    override fun invoke(p1: Int, p2: Long, p3: Long): Any? {
        throw NullPointerException()
    }
}
