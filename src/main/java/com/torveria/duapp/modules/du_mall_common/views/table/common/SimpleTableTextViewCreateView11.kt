/*
 * A no-argument function object whose invoke always throws NullPointerException and so never
 * returns a value.
 */
package com.torveria.duapp.modules.du_mall_common.views.table.common

import kotlin.jvm.internal.Lambda

internal class SimpleTableTextViewCreateView11 protected constructor() : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        throw NullPointerException()
    }
}
