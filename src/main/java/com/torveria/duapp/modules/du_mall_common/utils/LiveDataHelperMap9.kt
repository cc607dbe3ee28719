/*
 * Adapts a no-argument action into a one-argument callback, ignoring the value passed in.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class LiveDataHelperMap9<T>(private val action: () -> Unit) : (T) -> Unit {
    override fun invoke(value: T): Unit = action()
}
