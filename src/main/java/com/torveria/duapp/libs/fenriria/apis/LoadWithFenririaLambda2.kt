/*
 * A function object that takes a String; invoking it always throws NullPointerException instead of
 * returning.
 */
package com.torveria.duapp.libs.fenriria.apis

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class LoadWithFenririaLambda2 : Lambda<Any?>(0), Function1<String, Any?> {
    override fun invoke(p1: String): Any? {
        throw NullPointerException()
    }
}
