/*
 * No-argument function object whose invoke always throws NullPointerException instead of returning
 * T_IN.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class LiveDataHelperMapArgBlock1<T_IN> : () -> T_IN {
    override fun invoke(): T_IN {
        throw NullPointerException()
    }
}
