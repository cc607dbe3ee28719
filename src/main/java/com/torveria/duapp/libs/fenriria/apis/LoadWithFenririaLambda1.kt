/*
 * A function object that takes two lists; invoking it always throws NullPointerException instead
 * of returning.
 */
package com.torveria.duapp.libs.fenriria.apis

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class LoadWithFenririaLambda1 : Lambda<Any?>(0), Function2<List<*>, List<*>, Any?> {
    override fun invoke(p1: List<*>, p2: List<*>): Any? {
        throw NullPointerException()
    }
}
