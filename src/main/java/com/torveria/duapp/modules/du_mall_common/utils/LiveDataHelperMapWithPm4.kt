/*
 * Function object from T_L to T_NEW whose invoke always throws NullPointerException, never
 * returning.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class LiveDataHelperMapWithPm4<T_L, T_NEW> : (T_L) -> T_NEW {
    override fun invoke(p1: T_L): T_NEW {
        throw NullPointerException()
    }
}
