/*
 * No-argument function object to nullable T_NEW; invoke always throws NullPointerException, never
 * returning.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class LiveDataHelperObserveBlock2<T_NEW> : () -> T_NEW? {
    override fun invoke(): T_NEW? = throw NullPointerException()
}
